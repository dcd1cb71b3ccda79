package v8;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class o42 {
    public Object b(n7_2 p0, int p1, int p2) {
        return null;
    }

    public Object c(long p0, int p1, int p2, int p3, Object p4) {
        return null;
    }

    public Object e(v2_2 p0) {
        return null;
    }
}
