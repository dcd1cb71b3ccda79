package v8;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class bb1 extends jk1 {
    public bb1(el1 p0) {
    }
}
