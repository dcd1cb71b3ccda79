package f5;

import android.content.Context;

/**
 * Stand-in for a Fresco internal (machine-made name) that the Fresco.initialize code inlined in
 * MyApplication touches. Nothing in the app uses Fresco: plain, does nothing.
 */
public final class c_2 {

    public c_2(Context context) {
    }
}
