package ld;

/**
 * Stand-in for a Firebase Performance internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class d_2 {
    public java.util.Collection<od.b_2> b;

    public od.b_2 b(Object p0) {
        return null;
    }
}
