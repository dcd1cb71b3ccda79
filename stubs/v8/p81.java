package v8;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class p81 {
    public Object q(q20 p0, String p1, String p2) {
        return null;
    }
}
