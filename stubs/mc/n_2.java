/*
 * Every method in these classes has an empty body or returns null, so nothing here runs an
 * operation, keeps state or looks anything up.
 */
package mc;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class n_2 {
    public Persistence a;

    public MutationQueue d;

    public ReferenceSet i;

    public TargetCache j_2;

    public java.util.Map<Integer, d1_2> k;

    public java.util.Map<kc.f0_2, Integer> l;

    public u2.s_2 a(Object p0, boolean p1) {
        return null;
    }

    public static class b_2 {
        public d1_2 a;

        public int b;

        public b_2(Object p0) {
        }
    }

    public static class Persistence {
        public void f0(String action, Runnable operation) {
        }

        public ReferenceDelegate F() {
            return null;
        }
    }

    public static class ReferenceDelegate {
        public void l(nc.j p0) {
        }
    }

    public static class ReferenceSet {
        public void c(Object p0, int p1) {
        }

        public void j(Object p0, int p1) {
        }
    }

    public static class MutationQueue {
        public void f(be.h_2 p0) {
        }
    }

    public static class TargetCache {
        public d1_2 f(kc.f0_2 p0) {
            return null;
        }
    }
}
