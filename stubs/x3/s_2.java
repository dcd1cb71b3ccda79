package x3;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class s_2 {
    public s_2(v8.w70 p0, int p1) {
    }
}
