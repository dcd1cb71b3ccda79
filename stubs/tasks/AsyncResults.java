package tasks;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class AsyncResults {
    public static AsyncResult completed(Object result) {
        return null;
    }
}
