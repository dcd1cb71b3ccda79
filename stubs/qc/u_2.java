package qc;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class u_2 {
    public Object d;

    public Object e;

    public void e() {
    }
}
