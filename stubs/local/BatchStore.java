package local;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class BatchStore {
    public Object decodeBatch(int batchId, byte[] bytes) {
        return null;
    }
}
