package mc;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class w_2 {
    public Object u;

    public Object x;

    public Object z;
}
