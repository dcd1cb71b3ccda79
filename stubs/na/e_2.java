package na;

/**
 * Stand-in for a Fresco internal (machine-made name) that the Fresco.initialize code inlined in
 * MyApplication touches. Nothing in the app uses Fresco: plain, does nothing.
 */
public final class e_2 {

    /** Logs a warning. */
    public static void y(Class<?> source, String message) {
    }
}
