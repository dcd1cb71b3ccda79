package logging;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class TransportLogger {
    public static void d(String p0, String p1, Object p2) {
    }

    public static void e(String p0, String p1, Throwable p2) {
    }

    public static void i(String p0, String p1) {
    }
}
