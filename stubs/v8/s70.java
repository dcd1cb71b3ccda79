package v8;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class s70 extends qd_2 {
    public s70(Object p0, Object p1, Object p2, Object p3, w70 p4, Object p5) {
    }
}
