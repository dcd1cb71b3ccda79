package x6;

/**
 * Stand-in for a datatransport internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class d_2 {
    public Object l() {
        return null;
    }
}
