package qc;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class o_2 {
    public Object a;

    public Queue b;

    /** The stream's task queue. */
    public static class Queue {
        public void c(Runnable task) {
        }
    }
}
