package kc;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class a0_2 {
    public f0_2 i() {
        return null;
    }
}
