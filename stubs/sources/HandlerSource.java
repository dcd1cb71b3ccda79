package sources;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public interface HandlerSource {
    default Object apply(Object input) {
        return null;
    }

    default void onChanged(Object value) {
    }

    default void onStateChanged(int state) {
    }

    default void register(EventHandler handler) {
    }
}
