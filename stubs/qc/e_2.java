package qc;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class e_2 {
    public static class a_2 {
        public static Object REACHABLE;

        public static Object UNREACHABLE;
    }
}
