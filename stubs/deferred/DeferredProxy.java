package deferred;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class DeferredProxy {
    public java.util.Set<sources.EventHandler> pendingHandlers;

    public sources.HandlerSource source;
}
