package local;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class RemoteDocumentCache {
    public void setIndexManager(IndexManager indexManager) {
    }

    public Object readCollection(String collectionGroup, model.FieldIndexInfo.Offset offset, int limit) {
        return null;
    }

    public Object latestReadTime() {
        return null;
    }
}
