package j9;

/**
 * Stand-in for a Play services measurement internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class y_2 {
    public y_2(Object p0) {
    }
}
