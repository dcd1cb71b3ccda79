package tasks;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class AsyncResult {
    public Exception failure() {
        return null;
    }

    public Object result() {
        return null;
    }

    public boolean succeeded() {
        return false;
    }
}
