package local;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class SqlOverlayCache {
    public SqlOverlayCache.Serializer serializer;

    public static class Serializer {
        public SqlOverlayCache.RemoteSerializer remoteSerializer;
    }

    public static class RemoteSerializer {
        public Object decodeOverlay(Object message) {
            return null;
        }
    }
}
