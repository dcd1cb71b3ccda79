package mc;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class d1_2 {
    public Object a;

    public int b_4;

    public Object e;

    public d1_2 a(Object p0) {
        return null;
    }
}
