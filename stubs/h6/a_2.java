package h6;

import android.content.Context;

import v8.i90;
import v8.ih;
import v8.z50;

/**
 * Stand-in (plain) for an internal under a machine-made name that two outside libraries share in
 * the tree: a Fresco internal that the Fresco.initialize code inlined in MyApplication touches, and
 * a Mobile Ads SDK internal of the library-internal code. Nothing in the app uses either.
 */
public class a_2 {

    /** Whether the native loader is set up. */
    public static boolean g() {
        return false;
    }

    /** Sets up the native loader with a delegate. */
    public static void e(gd.b_2 delegate) {
    }

    /** Makes a web view. */
    public static i90 k(Context context, Object size, String url, boolean p3, boolean p4, v8.h_2 config,
                        Object p6, z50 cache, Object p8, Object p9, Object holder, ih tracker, Object p12,
                        Object p13) {
        return null;
    }
}
