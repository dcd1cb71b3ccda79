package g3;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class a_2 {
    public a_2(v8.xc1 p0, int p1) {
    }
}
