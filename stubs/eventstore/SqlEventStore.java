package eventstore;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class SqlEventStore {
    public static transport.PayloadEncoding PROTO_ENCODING;

    public Clock clock;

    public void logDroppedEvent(int id, metrics.DroppedEvent.Cause cause, String name) {
    }

    public static interface Clock {
        long getTime();
    }

    public static interface Step {
        default Object beginDbTransaction() {
            return null;
        }

        default void onFailure(Exception error) {
        }

        default Object onTaskComplete(tasks.AsyncResult result) {
            return null;
        }

        default void stopHandle() {
        }
    }

    public static interface Transform {
        default Object apply(Object input) {
            return null;
        }
    }
}
