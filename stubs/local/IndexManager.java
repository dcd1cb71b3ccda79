package local;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class IndexManager {
    public local.IndexManager getIndexManager(auth.User p0) {
        return null;
    }

    public local.MutationQueue getMutationQueue(auth.User p0, local.IndexManager p1) {
        return null;
    }

    public Object getOverlayCache(auth.User p0) {
        return null;
    }

    public void runTransaction(String p0, actions.StoreRunnable p1) {
    }

    public void runTransaction(String p0, jobs.MultiRunnable p1) {
    }

    public String nextCollectionToUpdate() {
        return null;
    }

    public java.util.List<model.FieldIndexInfo> fieldIndexes(String p0) {
        return null;
    }

    public void updateEntries(collection.SortedMapView<model.DocumentId, model.StoredDocument> p0) {
    }

    public void updateOffset(String p0, model.FieldIndexInfo.Offset p1) {
    }
}
