package local;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class LocalDocumentsView {
    public LocalDocumentsView(local.RemoteDocumentCache p0, Object p1, Object p2, local.IndexManager p3) {
    }

    public Object getDocuments(collection.KeySet p0) {
        return null;
    }
}
