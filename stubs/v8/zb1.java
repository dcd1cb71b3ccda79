package v8;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class zb1 {
    public Object b(String p0) {
        return null;
    }
}
