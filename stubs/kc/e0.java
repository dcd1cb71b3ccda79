package kc;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class e0 {
    public mc.n_2 a;

    public qc.u_2 b;

    public java.util.Map<a0_2, c0> c;

    public java.util.Map<Integer, java.util.List<a0_2>> d;

    public e0.b_2 n;

    public void g(String p0) {
    }

    public void o(java.util.List p0, int p1) {
    }

    public static interface b_2 {
    }
}
