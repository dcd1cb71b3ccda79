package v8;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class ab1 extends jk1 {
    public ab1(va1 p0) {
    }
}
