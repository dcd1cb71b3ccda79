package u5;

import android.content.Context;

/**
 * Stand-in for a Fresco internal (machine-made name) that the Fresco.initialize code inlined in
 * MyApplication touches. Nothing in the app uses Fresco: plain, does nothing.
 */
public final class h_2 {

    public h_2(a_2 builder, Object unused) {
    }

    /** The configuration's builder. */
    public static final class a_2 {

        public a_2(Context context, Object unused) {
        }
    }
}
