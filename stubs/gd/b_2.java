package gd;

/**
 * Stand-in for a Fresco internal (machine-made name) that the Fresco.initialize code inlined in
 * MyApplication touches. Nothing in the app uses Fresco: plain, does nothing. The Firestore branches
 * of the listeners call its precondition check q: plain as well.
 */
public class b_2 {
    /**
     * Never throws, even on a false condition, unlike Firestore's hard assertion, which fails
     * then.
     */
    public static void q(boolean condition, String message, Object... args) {
    }
}
