package rc;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class d_2 {
    public java.util.concurrent.Semaphore s;
}
