package d6;

/**
 * Stand-in for a Fresco internal (machine-made name) that the Fresco.initialize code inlined in
 * MyApplication touches. Nothing in the app uses Fresco: plain, does nothing.
 */
public final class b_2 {

    /** Whether tracing is on. */
    public static boolean b() {
        return false;
    }
}
