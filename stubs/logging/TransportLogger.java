package logging;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class TransportLogger {
    public static void d(String tag, String format, Object arg) {
    }

    public static void e(String tag, String message, Throwable error) {
    }

    public static void i(String tag, String message) {
    }
}
