package local;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class CollectionBackfill {
    public RemoteDocumentCache documentCache;

    public LocalDocuments documentsView;

    public IndexManager indexManager;
}
