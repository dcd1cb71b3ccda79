package v8;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class ow0 {
    public ow0(long p0, String p1, String p2, byte p3) {
    }
}
