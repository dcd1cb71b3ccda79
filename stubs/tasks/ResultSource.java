package tasks;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class ResultSource {
    public void setFailure(Exception failure) {
    }

    public void setValue(Object value) {
    }
}
