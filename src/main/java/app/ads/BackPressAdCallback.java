/*
 * Full-screen callback for the back-press interstitial. It records when the ad shows and tells
 * backPressListener when the ad closes or fails. After dismissal it schedules DispatchRunnable
 * kind 0 on the main thread.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class BackPressAdCallback extends FullScreenContentCallback {
    private final AdManager adManager;
    private final Context context;

    public BackPressAdCallback(AdManager adManager, Context context) {
        this.adManager = adManager;
        this.context = context;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdPrefs.backPressShowing = false;
        adManager.clearBackPressListener();

        Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable = new DispatchRunnable(adManager, context, 0);
        // backPressInterval is in seconds with a default of 5, so the default delay is 5000 ms.
        handler.postDelayed(runnable, AdPrefs.getIntPref(context, "backPressInterval", 5) * 1000L);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        adManager.clearBackPressListener();
        adManager.loadBackPressInterstitial(context, true);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdPrefs.backPressShowing = true;
        // Dropping the used ad lets the next loadBackPressInterstitial request a new one, since
        // that method only skips while this field is set.
        adManager.backPressInterstitialAd = null;
        AdPrefs.lastBackPressTime = System.currentTimeMillis();
    }
}
