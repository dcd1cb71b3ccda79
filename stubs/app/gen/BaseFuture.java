package app.gen;

/**
 * Stand-in (plain) for a library internal under the name app/gen uses. No job reaches it:
 * signatures only, default bodies.
 *
 * A future that is completed once.
 */
public abstract class BaseFuture<V> {
    public static final Object NULL_SENTINEL = new Object();
    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();

    public static void complete(BaseFuture<?> future) {
    }

    /** Compares and sets the value of a future. */
    public static class AtomicHelper {
        public boolean casValue(BaseFuture<?> future, Object expect, Object update) {
            return false;
        }
    }
}
