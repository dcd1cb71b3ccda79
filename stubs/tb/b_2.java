package tb;

/**
 * Stand-in for a Crashlytics internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class b_2 {
    public static dc.a_2 a;

    public static Object b(android.util.JsonReader reader) {
        return null;
    }

    public static Object d(android.util.JsonReader reader) {
        return null;
    }

    public static interface a_2 {
    }
}
