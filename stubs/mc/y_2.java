package mc;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class y_2 {
    public java.util.Map<Object, Object> a = new java.util.HashMap<>();
    public o.y_2 b;
}
