package v8;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class el1 {
    public Object e(i8.m0_2 p0, Object p1) {
        return null;
    }
}
