package mc;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class n_2 {
    public Object a;

    public Object d;

    public Object i;

    public Object j_2;

    public Object k;

    public Object l;

    public Object a(Object p0, boolean p1) {
        return null;
    }

    public static class b_2 {
        public b_2(Object p0) {
        }
    }
}
