package ld;

/**
 * Stand-in for a Firebase Performance internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class a_2 {
    public java.util.Collection<od.e_2> a;

    public static gd.a_2 g;

    public od.e_2 b(Object p0) {
        return null;
    }
}
