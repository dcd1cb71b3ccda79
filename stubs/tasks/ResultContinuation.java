package tasks;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public interface ResultContinuation {
    default Object apply(Object p0) {
        return null;
    }

    default tasks.AsyncResult loadConfig(Object p0) {
        return null;
    }

    default void onSetResult(Object p0) {
    }

    default Object onTaskComplete(tasks.AsyncResult p0) {
        return null;
    }
}
