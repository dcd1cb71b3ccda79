package local;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class IndexManager {
    public IndexManager getIndexManager(auth.User user) {
        return null;
    }

    public MutationQueue getMutationQueue(auth.User user, IndexManager indexManager) {
        return null;
    }

    public Object getOverlayCache(auth.User user) {
        return null;
    }

    public void runTransaction(String action, actions.StoreRunnable operation) {
    }

    public void runTransaction(String action, jobs.MultiRunnable operation) {
    }

    public String nextCollectionToUpdate() {
        return null;
    }

    public java.util.List<model.FieldIndexInfo> fieldIndexes(String collectionGroup) {
        return null;
    }

    public void updateEntries(collection.SortedMapView<model.DocumentId, model.StoredDocument> documents) {
    }

    public void updateOffset(String collectionGroup, model.FieldIndexInfo.Offset offset) {
    }
}
