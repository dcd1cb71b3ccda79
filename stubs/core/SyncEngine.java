package core;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class SyncEngine {
    public Object currentUser;

    public local.LocalStore localStore;

    public java.util.Map<Integer, java.util.List<tasks.TaskSource<Void>>> pendingWritesCallbacks;

    public void emitChanges(Object documents, Object remoteEvent) {
    }
}
