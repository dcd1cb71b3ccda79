package j9;

/**
 * Stand-in for a Play services measurement internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class v1_2 {
    public static j9.u1_2<Long> b;
}
