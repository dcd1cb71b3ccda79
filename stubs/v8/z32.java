package v8;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class z32 {
    public o42 r(Object p0, int p1) {
        return null;
    }
}
