package sources;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public interface HandlerSource {
    default Object apply(Object p0) {
        return null;
    }

    default void onChanged(Object p0) {
    }

    default void onStateChanged(int p0) {
    }

    default void register(sources.EventHandler p0) {
    }
}
