package mc;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class w_2 {
    public java.util.Map<Object, v_2> u = new java.util.HashMap<>();
    public y_2 x;
    public x_2 z;
}
