package sb;

/**
 * Stand-in for a Crashlytics internal (machine-made name). No job reaches it: signatures
 * only, default bodies.
 */
public class n_2 {
    public n_2(Long p0, Long p1, String p2, String p3, Object p4) {
    }
}
