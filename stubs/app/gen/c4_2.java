package app.gen;

/**
 * Stand-in (plain) for a library internal under the name app/gen uses. No job reaches it:
 * signatures only, default bodies.
 *
 * A future (machine-made name); x sets fields atomically.
 */
public abstract class c4_2 {
    public static final AtomicHelper x = new AtomicHelper();

    /** Sets fields of waiters and futures. */
    public static class AtomicHelper {
        public void b(Object waiter, Thread thread) {
        }
    }
}
