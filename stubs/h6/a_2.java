package h6;

/**
 * Stand-in for a Fresco internal (machine-made name) that the Fresco.initialize code inlined in
 * MyApplication touches. Nothing in the app uses Fresco: plain, does nothing.
 */
public class a_2 {

    /** Whether the native loader is set up. */
    public static boolean g() {
        return false;
    }

    /** Sets up the native loader with a delegate. */
    public static void e(gd.b_2 delegate) {
    }
}
