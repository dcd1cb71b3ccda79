package w6;

/**
 * Stand-in for a datatransport internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class q_2 {
    public q_2.Store b;

    public q_2.Scheduler c;

    public static class Store {
        public Iterable<q6.q_2> U() {
            return null;
        }
    }

    public static class Scheduler {
        public void b(q6.q_2 p0, int p1) {
        }
    }
}
