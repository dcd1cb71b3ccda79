package v8;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class bc0 {
    public bc0(dc0 p0, p7.a0_2 p1, j9.y_2 p2, j9.y_2 p3, rh0 p4, ip p5, Object p6, Object p7) {
    }
}
