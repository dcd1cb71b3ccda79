package firestore;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class FirestoreHandle {
    public FirestoreHandle(Object p0, firestorecore.FirestoreDependency p1, Object p2) {
    }
}
