package logging;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class Logger {
    public static void log(int level, String tag, String format) {
    }

    public static void log(int level, String tag, String format, Object arg) {
    }
}
