package kc;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class a_2 {
    public static a_2.c_2 a(Class p0, android.app.Fragment p1, String p2) {
        return null;
    }

    public static class b_2 {
        public java.util.List<Runnable> a;
    }

    public static class c_2 extends android.app.Fragment {
        public a_2.b_2 s;
    }
}
