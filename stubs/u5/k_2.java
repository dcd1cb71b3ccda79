package u5;

/**
 * Stand-in for a Fresco internal (machine-made name) that the Fresco.initialize code inlined in
 * MyApplication touches. Nothing in the app uses Fresco: plain, does nothing.
 */
public final class k_2 {

    /** Sets up the image pipeline with a configuration. */
    public static void j(h_2 config) {
    }
}
