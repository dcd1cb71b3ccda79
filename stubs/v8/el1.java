package v8;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class el1 {
    public void e(Runnable listener, java.util.concurrent.Executor executor) {
    }
}
