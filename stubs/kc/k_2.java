package kc;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class k_2 implements e0.b_2 {
    public e0 a;

    public java.util.Map<a0_2, b_2> b;

    public Object d;

    public void a(java.util.List p0) {
    }

    public void b() {
    }

    public static class b_2 {
        public java.util.List<b0_2> a;

        public j0_2 b;

        public int c;
    }
}
