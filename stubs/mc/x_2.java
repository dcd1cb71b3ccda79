package mc;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class x_2 {
    public void removeAll(java.util.ArrayList p0) {
    }
}
