package v8;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class yk1 {
    public static void f(long p0, n7_2 p1, o42[] p2) {
    }

    public static void q(Object p0, Class p1) {
    }

    public static el1 u(el1 p0, Class p1, jk1 p2, Object p3) {
        return null;
    }

    public static el1 v(el1 p0, long p1, java.util.concurrent.TimeUnit p2, Object p3) {
        return null;
    }

    public static el1 w(el1 p0, jk1 p1, java.util.concurrent.Executor p2) {
        return null;
    }
}
