package tasks;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class TaskSource<T> {
    public Slot<T> task;

    /** The task a TaskSource completes. */
    public static class Slot<T> {
        public void setResult(T result) {
        }

        public void setException(Exception exception) {
        }
    }
}
