package threadcheck;

/**
 * Stand-in (plain) for a Play services internal (under the name the tree gives it). Signatures
 * only, default bodies.
 */
public class ThreadChecks {
    public static void ensureMainThread(String message) {
    }
}
