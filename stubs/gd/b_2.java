package gd;

/**
 * Stand-in for a Firestore internal (machine-made name): its assertion helper. No job reaches it:
 * signatures only, default bodies.
 */
public class b_2 {
    public static void q(boolean p0, String p1, Object... p2) {
    }
}
