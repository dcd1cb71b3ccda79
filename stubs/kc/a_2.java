package kc;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class a_2 {
    public static a_2.c_2 a(Class fragmentClass, android.app.Fragment fragment, String tag) {
        return null;
    }

    public static class b_2 {
        public java.util.List<Runnable> a;
    }

    public static class c_2 extends android.app.Fragment {
        public a_2.b_2 s;
    }
}
