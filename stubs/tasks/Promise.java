package tasks;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class Promise<T> {
    public Throwable getException() {
        return null;
    }

    public T getResult() {
        return null;
    }

    public boolean isSuccessful() {
        return false;
    }

    public <R> Promise<R> continueWithTask(java.util.concurrent.Executor executor, Object continuation) {
        return null;
    }
}
