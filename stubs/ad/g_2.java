package ad;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class g_2 {
    public static void f(int level, String tag, String format, Object... args) {
    }
}
