package fb;

/**
 * Stand-in for a Crashlytics internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class a_2 {
    public a_2.a_3 b(String origin, Object listener) {
        return null;
    }

    public static class a_3 {
    }
}
