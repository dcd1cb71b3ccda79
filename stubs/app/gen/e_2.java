package app.gen;

/**
 * Stand-in (plain) for a Cast framework / mediarouter internal under the machine-made name the
 * library-internal code uses. No job reaches it: signatures only, default bodies.
 */
public class e_2 implements Runnable {
    public e_2(Object router, l1.l_2 selector, int flags) {
    }

    @Override
    public void run() {
    }
}
