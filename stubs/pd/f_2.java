package pd;

/**
 * Stand-in for a Firebase common internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class f_2 {
    public static interface a_2 {
        default Object a(android.util.JsonReader reader) throws java.io.IOException {
            return null;
        }

        default Object apply(Object p0) {
            return null;
        }

        default String b(Object p0) {
            return null;
        }
    }
}
