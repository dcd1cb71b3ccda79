package kc;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class b0_2 {
    public a0_2 a;

    public boolean a(Object p0) {
        return false;
    }

    public boolean b(j0_2 p0) {
        return false;
    }
}
