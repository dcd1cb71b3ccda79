package v8;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class yk1 {
    public static void f(long p0, v8.n7_2 p1, v8.o42[] p2) {
    }

    public static void q(Object p0, Class p1) {
    }

    public static el1 u(v8.el1 p0, Class p1, v8.jk1 p2, Object p3) {
        return null;
    }

    public static el1 v(v8.el1 p0, long p1, java.util.concurrent.TimeUnit p2, Object p3) {
        return null;
    }

    public static el1 w(v8.el1 p0, v8.jk1 p1, java.util.concurrent.Executor p2) {
        return null;
    }
}
