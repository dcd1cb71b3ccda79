package v8;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class db1 {
    public java.util.concurrent.Executor a;
    public Object b;
    public Registry c;

    /** Keeps the requests built. */
    public static class Registry {
        public void k(Object request) {
        }
    }
}
