package local;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class LocalStore {
    public local.Backfiller backfiller;

    public local.IndexManager indexManager;

    public local.LocalDocumentsView localDocuments;

    public local.MutationQueue mutationQueue;

    public Object overlayCache;

    public local.IndexManager persistence;

    public local.QueryEngine queryEngine;

    public local.RemoteDocumentCache remoteDocuments;
}
