package kc;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class k_2 {
    public kc.e0 a;

    public static Object b;

    public Object d;

    public void b() {
    }

    public static class b_2 {
    }
}
