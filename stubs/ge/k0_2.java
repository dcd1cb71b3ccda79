package ge;

/**
 * Stand-in for a gRPC internal of Firestore (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class k0_2 {
    public void K0() {
    }
}
