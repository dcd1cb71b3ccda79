package local;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class RemoteDocumentCache {
    public void setIndexManager(local.IndexManager p0) {
    }

    public Object readCollection(String p0, model.FieldIndexInfo.Offset p1, int p2) {
        return null;
    }

    public Object latestReadTime() {
        return null;
    }
}
