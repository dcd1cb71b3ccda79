package diagnostics;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class Assert {
    public static void hardAssert(boolean condition, String message) {
    }
}
