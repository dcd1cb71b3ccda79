package f5;

/**
 * Stand-in for a Fresco internal (machine-made name) that the Fresco.initialize code inlined in
 * MyApplication touches. Nothing in the app uses Fresco: plain, does nothing.
 */
public final class a_2 {

    /** Set once initialization has run. */
    public static boolean s;
}
