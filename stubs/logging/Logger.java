package logging;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class Logger {
    public static void log(int p0, String p1, String p2) {
    }

    public static void log(int p0, String p1, String p2, Object p3) {
    }
}
