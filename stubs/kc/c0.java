package kc;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class c0 {
    public i0_2 c;

    public c0(Object p0, int p1, Object p2) {
    }
}
