package tasks;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public interface ResultContinuation {
    default Object apply(Object input) {
        return null;
    }

    default AsyncResult loadConfig(Object input) {
        return null;
    }

    default void onSetResult(Object result) {
    }

    default Object onTaskComplete(AsyncResult result) {
        return null;
    }
}
