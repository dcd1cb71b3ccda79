package u2;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class s_2 {
    public Object s;

    public Object t;
}
