/*
 * Loads an interstitial on demand while a loader dialog is shown, then hands it on after a short
 * delay. A failed load retries once with the backfill unit when isIntBackFill is set; otherwise
 * the dialog closes and the listener gets onClosed. On success, LoaderAdCallback takes over the
 * full-screen events and CastActionRunnable kind 3 runs on the main thread after 500 ms.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ui.listeners.CastActionRunnable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialLoader {
    public InterstitialAd interstitialAd = null;
    public static InterstitialLoader instance;
    public AdListener listener;

    public void loadInterstitial(Context context, AdListener listener, boolean shouldFallback) {
        // Stored first so that the failure path and LoaderAdCallback both report to this listener.
        this.listener = listener;
        LoaderDialogManager.getInstance().showLoader(context);

        int priority = AdPrefs.getIntPref(context, "intPriority", 0);
        String adUnitKey = priority == 0 ? "intId0" : "intId1";
        String backFillKey = AdPrefs.flipPriority(priority) != 0 ? "intId1" : "intId0";
        // Same key rule as AdManager: the first try (true) reads the primary id and the retry
        // (false) reads the backfill id.
        String adUnitId = AdPrefs.getStringPref(context, shouldFallback ? adUnitKey : backFillKey, "");

        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if (AdPrefs.getBooleanPref(context, "isIntBackFill", false) && shouldFallback) {
                    // The retry passes false, so a second failure goes to the else branch, which
                    // closes the dialog.
                    loadInterstitial(context, listener, false);
                } else {
                    LoaderDialogManager.getInstance().hideLoader();
                    clearListener();
                }
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                ad.setFullScreenContentCallback(new LoaderAdCallback(InterstitialLoader.this));
                try {
                    long delay = 500;
                    if (interstitialAd != null) {
                        new Handler(Looper.getMainLooper()).postDelayed(new CastActionRunnable(InterstitialLoader.this, context, 3), delay);
                    } else {
                        InterstitialLoader.this.clearListener();
                    }
                } catch (Exception e) {
                    InterstitialLoader.this.clearListener();
                }
            }
        });
    }

    /**
     * Sends onClosed once and nulls the field, so repeated calls do nothing.
     */
    public final void clearListener() {
        if (this.listener != null) {
            this.listener.onClosed();
            this.listener = null;
        }
    }
}
