package d8;

/**
 * Stand-in (plain) for a Cast framework / mediarouter internal under the machine-made name the
 * library-internal code uses. No job reaches it: signatures only, default bodies.
 */
public class b0_2 implements Runnable {
    public b0_2(Object owner, Object value, int kind) {
    }

    @Override
    public void run() {
    }
}
