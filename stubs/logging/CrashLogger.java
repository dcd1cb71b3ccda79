package logging;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class CrashLogger {
    public static CrashLogger instance;

    public void debug(String message) {
    }

    public void warn(String message) {
    }
}
