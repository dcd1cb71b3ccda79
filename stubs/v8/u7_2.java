package v8;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class u7_2 {
    public long b;
    public long c;

    public long a() {
        return 0;
    }

    public long b() {
        return 0;
    }
}
