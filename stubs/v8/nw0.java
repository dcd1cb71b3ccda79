package v8;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class nw0 {
    public java.util.concurrent.Executor t;

    public Object i(ow0 p0) {
        return null;
    }
}
