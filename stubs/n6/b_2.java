package n6;

/**
 * Stand-in for a datatransport internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class b_2 {
    public b_2(String p0) {
    }
}
