package eventstore;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class EventStore {
    public static transport.TransportEncoding ENCODING;

    public static class Metadata {
        public Metadata(String p0, String p1, Object p2) {
        }
    }

    public static interface Transform {
        default Object apply(Object input) {
            return null;
        }

        default Object create(components.InstanceContainer container) {
            return null;
        }

        default void onAvailable(deferred.ComponentSource source) {
        }
    }
}
