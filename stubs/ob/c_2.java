package ob;

/**
 * Stand-in for a Crashlytics internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class c_2 implements a_2 {
    public c_2(j7.t0_2 p0, int p1, java.util.concurrent.TimeUnit p2) {
    }
}
