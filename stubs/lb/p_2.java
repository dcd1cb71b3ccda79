package lb;

/**
 * Stand-in for a Firebase components internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class p_2 {
    public java.util.Set a;

    public java.util.Set b;
}
