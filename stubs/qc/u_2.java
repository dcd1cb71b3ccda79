package qc;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class u_2 {
    public OnlineStateTracker d;

    public boolean e;

    public void e() {
    }

    public static class OnlineStateTracker {
        public Object a;
    }

    public void d(mc.d1_2 p0) {
    }
}
