package i8;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class m0_2 implements Runnable {
    public m0_2(Object p0, v8.xa1 p1, int p2, Object p3) {
    }

    @Override
    public void run() {
    }
}
