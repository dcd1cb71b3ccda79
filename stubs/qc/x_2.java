package qc;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class x_2 {
    public x_2(Object p0, boolean p1, Object p2, Object p3, Object p4) {
    }
}
