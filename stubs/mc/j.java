package mc;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class j implements Runnable {
    public j(Object p0, Object p1, kc.f0_2 p2, int p3) {
    }

    public void run() {
    }
}
