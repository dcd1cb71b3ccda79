package local;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class LocalDocuments {
    public RemoteDocumentCache remoteDocuments;

    public collection.SortedMapView<model.DocumentId, model.StoredDocument> applyLocalChanges(Object documents, java.util.Set existenceStateChanged) {
        return null;
    }
}
