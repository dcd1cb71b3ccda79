package j7;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class i1_2 implements Runnable {
    public i1_2(Object p0, String p1, int p2, Object p3) {
    }

    @Override
    public void run() {
    }
}
