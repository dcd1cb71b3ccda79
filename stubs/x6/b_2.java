package x6;

/**
 * Stand-in for a datatransport internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class b_2 {
    public b_2(long p0, Object p1, Object p2) {
    }
}
