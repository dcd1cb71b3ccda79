package v8;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class h7_2 implements Runnable {
    public h7_2(xa1 request, Object callback, int kind) {
    }

    @Override
    public void run() {
    }
}
