package yf;

/**
 * Stand-in for a Play services measurement internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class v_2 {
    public Object a;

    public static void n(Object p0) {
    }
}
