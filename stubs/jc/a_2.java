package jc;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class a_2 {
    public ib.a_2 u;
    public Object w;
}
