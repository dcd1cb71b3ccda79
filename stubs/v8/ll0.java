package v8;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class ll0 {
    public Object O0(android.view.View p0) {
        return null;
    }
}
