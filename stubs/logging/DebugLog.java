package logging;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class DebugLog {
    public static void write(int level, String tag, String format, String arg) {
    }
}
