package rd;

/**
 * Stand-in for a Firebase Remote Config internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class d_2 {
    public i_2 b;

    public Object c;
}
