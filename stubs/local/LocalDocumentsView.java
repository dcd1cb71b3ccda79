package local;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class LocalDocumentsView {
    public LocalDocumentsView(RemoteDocumentCache remoteDocumentCache, Object mutationQueue, Object overlayCache, IndexManager indexManager) {
    }

    public Object getDocuments(collection.KeySet keys) {
        return null;
    }
}
