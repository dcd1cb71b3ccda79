package q6;

/**
 * Stand-in for a datatransport internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class m_2 {
    public static m_2.a_2 a() {
        return null;
    }

    public static class a_2 {
        public m_2 b() {
            return null;
        }

        public void d(Object p0) {
        }

        public void e(long p0) {
        }

        public void f(String p0) {
        }

        public void g(long p0) {
        }
    }
}
