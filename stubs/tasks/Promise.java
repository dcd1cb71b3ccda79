package tasks;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class Promise {
    public Throwable getException() {
        return null;
    }

    public Object getResult() {
        return null;
    }

    public boolean isSuccessful() {
        return false;
    }
}
