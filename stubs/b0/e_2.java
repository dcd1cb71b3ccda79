package b0;

import android.content.Context;

import v8.vn;

/**
 * Stand-in for a Mobile Ads SDK internal (machine-made name) that turns an ad request into the
 * request the loaders send. The stand-in's loaders read nothing from it.
 */
public final class e_2 {

    public static final e_2 L = new e_2();

    public vn D(Context context, vn request) {
        return request;
    }
}
