package mc;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class e_2 {
    public nc.j a;

    public e_2(Object p0, int p1) {
    }
}
