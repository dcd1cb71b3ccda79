package app.gen;

/**
 * Stand-in (plain) for a Cast framework / mediarouter internal under the machine-made name the
 * library-internal code uses. No job reaches it: signatures only, default bodies.
 *
 * A router callback that forwards to a {@link u7_2}.
 */
public class b_2 extends l1.m_2.b_2 {
    public b_2(u7_2 callback) {
    }
}
