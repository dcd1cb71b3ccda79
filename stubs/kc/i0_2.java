package kc;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class i0_2 {
    public int b_4;

    public i0_2(Object p0, Object p1) {
    }

    public u2.s_2 a(Object p0, Object p1) {
        return null;
    }

    public Object c(Object p0) {
        return null;
    }
}
