package ge;

/**
 * Stand-in for a gRPC internal of Firestore (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class a1_2 {
    public boolean e() {
        return false;
    }
}
