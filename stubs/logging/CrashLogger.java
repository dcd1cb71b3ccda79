package logging;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class CrashLogger {
    public static logging.CrashLogger instance;

    public void debug(String p0) {
    }

    public void warn(String p0) {
    }
}
