package gd;

/**
 * Stand-in for a Fresco internal (machine-made name) that the Fresco.initialize code inlined in
 * MyApplication touches. Nothing in the app uses Fresco: plain, does nothing. A Firestore branch
 * of the listeners calls its check q under the same name: signature only.
 */
public class b_2 {
    public static void q(boolean p0, String p1, Object... p2) {
    }
}
