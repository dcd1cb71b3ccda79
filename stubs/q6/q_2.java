package q6;

/**
 * Stand-in for a datatransport internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class q_2 {
    public Object c;
}
