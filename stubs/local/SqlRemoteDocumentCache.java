package local;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class SqlRemoteDocumentCache {
    public Object decodeDocument(byte[] bytes, int readTimeSeconds, int readTimeNanos) {
        return null;
    }
}
