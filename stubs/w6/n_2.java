package w6;

/**
 * Stand-in for a datatransport internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class n_2 {
    public Guard i;

    /** The guarded store. */
    public static class Guard {
        public Object i() {
            return null;
        }
    }
}
