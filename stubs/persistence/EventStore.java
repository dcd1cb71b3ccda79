package persistence;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class EventStore {
    public static interface Mapper {
        default Object apply(Object input) {
            return null;
        }

        default Object onComplete(tasks.Promise task) {
            return null;
        }

        default tasks.Promise onSuccess(Object result) {
            return null;
        }
    }

    public void recordDroppedEvents(int id, transport.DroppedEvent.Reason reason, String name) {
    }
}
