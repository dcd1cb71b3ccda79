package mc;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class o_2 {
    public int a;
    public boolean b;
    public ac.e_2<nc.j> c;
    public ac.e_2<nc.j> d;
}
