package sync;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class LockGuard {
    public static interface Section {
        default Object get() {
            return null;
        }

        default void onPlaylistResult(Object result) {
        }

        default void onSessionReady(deferred.ValueProvider provider) {
        }

        default Object readValue() {
            return null;
        }
    }
}
