/*
 * Static store for ad settings and ad state. Settings live in the private "ad_data"
 * SharedPreferences file and are read and written one key at a time. Runtime flags, counters and
 * timestamps live in static fields shared by AdManager, InterstitialLoader and the full-screen
 * callbacks, and are lost when the process ends.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import apps.casttv.screenmirroring.chromecast.model.AdData;

public class AdPrefs {
    public static AdData adData = new AdData();
    /**
     * True from the moment the back-press ad shows until it is dismissed; set by
     * BackPressAdCallback.
     */
    public static boolean backPressShowing = false;
    /**
     * The interstitial, interval, loader and rewarded callbacks set this true when their ad shows
     * and false on dismissal.
     */
    public static boolean adShowing = false;
    /**
     * True while IntervalAdCallback's delayed wait runs; loadIntervalInterstitial skips while it
     * is set, and its load callbacks reset it.
     */
    public static boolean intervalPending = false;
    /**
     * Milliseconds since the epoch at which the last interval or loader interstitial showed; 0
     * until then.
     */
    public static Long lastInterstitialTime = 0L;
    public static Long lastBackPressTime = 0L;
    /**
     * Reset to 0 whenever an interval or loader interstitial shows.
     */
    public static int showCount = 0;
    public static boolean firstClickShowsAd = true;

    public static int getIntPref(Context context, String key, int defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences("ad_data", Context.MODE_PRIVATE);
        return prefs.getInt(key, defaultValue);
    }

    public static boolean getBooleanPref(Context context, String key, boolean defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences("ad_data", Context.MODE_PRIVATE);
        return prefs.getBoolean(key, defaultValue);
    }

    public static String getStringPref(Context context, String key, String defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences("ad_data", Context.MODE_PRIVATE);
        return prefs.getString(key, defaultValue);
    }

    /**
     * Maps 0 to 1 and any other value to 0; for example, flipPriority(2) is 0.
     */
    public static int flipPriority(int priority) {
        return priority == 0 ? 1 : 0;
    }

    public static void setIntPref(Context context, String key, int value) {
        SharedPreferences prefs = context.getSharedPreferences("ad_data", Context.MODE_PRIVATE);
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // read right after sees the new value.
        prefs.edit().putInt(key, value).apply();
    }

    public static void setBooleanPref(Context context, String key, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences("ad_data", Context.MODE_PRIVATE);
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void setStringPref(Context context, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences("ad_data", Context.MODE_PRIVATE);
        prefs.edit().putString(key, value).apply();
    }
}
