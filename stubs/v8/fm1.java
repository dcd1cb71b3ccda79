package v8;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class fm1 {
    public static void H(u7_2 p0) {
    }

    public static void w(boolean p0, Object p1) {
    }
}
