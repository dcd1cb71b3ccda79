package v8;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class j82 {
    public static void a() {
    }

    public static Object b() {
        return null;
    }

    public String c() {
        return null;
    }
}
