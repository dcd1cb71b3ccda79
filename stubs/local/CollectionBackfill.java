package local;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class CollectionBackfill {
    public local.RemoteDocumentCache documentCache;

    public local.LocalDocuments documentsView;

    public local.IndexManager indexManager;
}
