package v8;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class ac0 extends uq0 {
    public ac0(dc0 p0, j9.y_2 p1, t4.b_2 p2, h6.a_2 p3, j9.y_2 p4, ok0 p5, rh0 p6, ip p7, Object p8,
               e81 p9, m71 p10) {
    }
}
