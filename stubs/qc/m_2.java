package qc;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class m_2 {
    public m_2(Object p0, int p1) {
    }
}
