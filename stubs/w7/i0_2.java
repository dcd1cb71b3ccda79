package w7;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class i0_2 implements Runnable {
    public i0_2(Object p0, v8.gh p1, int p2) {
    }

    @Override
    public void run() {
    }
}
