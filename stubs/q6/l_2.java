package q6;

/**
 * Stand-in for a datatransport internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class l_2 {
    public l_2(Object p0, byte[] p1) {
    }
}
