package h6;

import android.content.Context;

import v8.i90;
import v8.ih;
import v8.z50;

/**
 * Stand-in (plain) for a Mobile Ads SDK internal under the machine-made name the library-internal
 * code uses. No job reaches it: signatures only, default bodies.
 */
public class a_2 {
    public static boolean g() {
        return false;
    }

    public static void e(Object cause) {
    }

    /** Makes a web view. */
    public static i90 k(Context context, Object size, String url, boolean p3, boolean p4, v8.h_2 config,
                        Object p6, z50 cache, Object p8, Object p9, Object holder, ih tracker, Object p12,
                        Object p13) {
        return null;
    }
}
