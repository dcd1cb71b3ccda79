package v8;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class u2_2 {
    public Object B;

    public Object a;

    public Object c;

    public Object d;

    public Object j;

    public Object l;

    public long n;

    public u2_2(v2_2 p0) {
    }

    public u2_2() {
    }
}
