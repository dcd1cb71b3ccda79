package lb;

/**
 * Stand-in for a Firebase components internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class s_2 {
    public static int c;
}
