package v8;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class v2_2 {
    public Object C;

    public String a;

    public Object c;

    public Object d;

    public String k;

    public Object m;

    public long o;

    public v2_2(u2_2 p0) {
    }
}
