package persistence;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class EventStore {
    public static interface Mapper {
        default Object apply(Object p0) {
            return null;
        }

        default Object onComplete(tasks.Promise p0) {
            return null;
        }

        default tasks.Promise onSuccess(Object p0) {
            return null;
        }
    }

    public void recordDroppedEvents(int id, transport.DroppedEvent.Reason reason, String name) {
    }
}
