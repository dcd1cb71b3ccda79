package kc;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class e0 {
    public mc.n_2 a;

    public Object b;

    public Object c;

    public Object d;

    public kc.e0.b_2 n;

    public void g(String p0) {
    }

    public void o(java.util.List p0, int p1) {
    }

    public static class b_2 {
    }
}
