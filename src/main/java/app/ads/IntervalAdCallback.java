/*
 * Full-screen callback for the interval interstitial shown by AdManager.showInterstitial. It
 * closes the loader dialog and records the show, and tells showListener when the ad closes or
 * fails. After dismissal it waits before IntervalRunnable kind 1 runs on the main thread.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import handlers.IntervalRunnable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class IntervalAdCallback extends FullScreenContentCallback {
    private final AdManager adManager;
    private final Context context;

    public IntervalAdCallback(AdManager adManager, Context context) {
        this.adManager = adManager;
        this.context = context;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdPrefs.adShowing = false;
        adManager.clearShowListener();

        int interval = AdPrefs.getIntPref(context, "intAdInterval", 5);
        // Wait five seconds less than the interval when it is long enough
        int reducedInterval = interval - 5;
        // An interval of 30 gives 25 s. An interval of 5 gives 0, which is not positive, so 5 s is
        // used; an interval of 3 likewise stays 3 s.
        int delaySeconds = reducedInterval > 0 ? reducedInterval : interval;
        // Set before posting so that loadIntervalInterstitial skips during the wait; its load
        // callbacks clear the flag again.
        AdPrefs.intervalPending = true;
        new Handler(Looper.getMainLooper()).postDelayed(new IntervalRunnable(adManager, context, 1), delaySeconds * 1000L);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        adManager.clearShowListener();
        adManager.loadIntervalInterstitial(context, true);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdPrefs.adShowing = true;
        LoaderDialogManager.getInstance().hideLoader();
        adManager.intervalInterstitialAd = null;
        AdPrefs.showCount = 0;
        AdPrefs.lastInterstitialTime = System.currentTimeMillis();
    }
}
