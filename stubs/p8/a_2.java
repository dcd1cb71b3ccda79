package p8;

import java.util.concurrent.ThreadFactory;

/**
 * Stand-in (plain) for a Play services internal under the name the library-internal code (ipc)
 * uses. No job reaches it: signatures only, default bodies.
 *
 * Makes the threads of a named pool.
 */
public class a_2 implements ThreadFactory {
    public a_2(String name) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable);
    }
}
