package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Part of the Mobile Ads stand-in, not of the real API: the stand-in serves no ads, so every load
 * answers "no fill" through its failure callback, posted on the main looper.
 */
public final class NoFill {

    private NoFill() {
    }

    /** The error every load reports. */
    public static LoadAdError error() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    /** Posts the failure answer on the main looper. */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
