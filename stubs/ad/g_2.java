package ad;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class g_2 {
    public static void f(int p0, String p1, String p2, Object... p3) {
    }
}
