package y6;

/**
 * Stand-in for a datatransport internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class b_2 {
    public static interface a_2 {
        default void a(Object p0) {
        }

        default Object b() {
            return null;
        }

        default void c() {
        }

        default void d(int p0) {
        }

        default void e(uc.b_2 p0) {
        }

        default Object g(o9.i_2 p0) {
            return null;
        }
    }
}
