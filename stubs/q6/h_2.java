package q6;

/**
 * Stand-in for a datatransport internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class h_2 {
    public static class b_2 extends m_2.a_2 {
        public Integer b;
    }
}
