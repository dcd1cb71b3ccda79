package qc;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class a_2 {
    public boolean d() {
        return false;
    }

    public void a(Object p0, Object p1) {
    }

    public void f(Object p0) {
    }

    /** An observer of a stream; stream is the stream it belongs to. */
    public static class c_2 {
        public a_2 stream;
    }
}
