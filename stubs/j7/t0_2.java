package j7;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class t0_2 {
    public t0_2(Object p0, int p1) {
    }
}
