package local;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class LocalStore {
    public Backfiller backfiller;

    public IndexManager indexManager;

    public LocalDocumentsView localDocuments;

    public MutationQueue mutationQueue;

    public Object overlayCache;

    public IndexManager persistence;

    public QueryEngine queryEngine;

    public RemoteDocumentCache remoteDocuments;
}
