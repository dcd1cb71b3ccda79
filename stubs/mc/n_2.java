package mc;

/**
 * Stand-in for a Firestore internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class n_2 {
    public mc.n_2.Persistence a;

    public Object d;

    public mc.n_2.TargetCache i;

    public Object j_2;

    public android.util.SparseArray<mc.d1_2> k;

    public Object l;

    public Object a(Object p0, boolean p1) {
        return null;
    }

    public static class Persistence {
        public mc.n_2.ReferenceDelegate F() {
            return null;
        }
    }

    public static class ReferenceDelegate {
        public void l(nc.j p0) {
        }
    }

    public static class TargetCache {
        public void c(ac.e_2<nc.j> p0, int p1) {
        }

        public void j(ac.e_2<nc.j> p0, int p1) {
        }
    }

    public static class b_2 {
        public b_2(Object p0) {
        }
    }
}
