/*
 * Linked waiter node. The no-argument constructor passes itself and the current thread to
 * c4_2.x.b, and SENTINEL skips that step.
 */
package app.gen;

public final class ThreadWaiter {
    public static final ThreadWaiter SENTINEL = new ThreadWaiter(false);
    public volatile Thread thread;
    public volatile ThreadWaiter next;

    public ThreadWaiter(boolean sentinel) {
    }

    public ThreadWaiter() {
        c4_2.x.b(this, Thread.currentThread());
    }
}
