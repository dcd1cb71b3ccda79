package o9;

/**
 * Stand-in for a Play services Tasks internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class l_2 {
    public static Object c(Object p0, Object p1) {
        return null;
    }

    public static Object e(Object p0) {
        return null;
    }
}
