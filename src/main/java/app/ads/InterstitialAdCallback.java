/*
 * Full-screen callback for AdManager.interstitialAd. It sets adShowing and frees the cached ad
 * once the ad shows, and tells interstitialListener onClosed on dismissal or show failure.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAdCallback extends FullScreenContentCallback {
    private final AdManager adManager;

    public InterstitialAdCallback(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdPrefs.adShowing = false;
        // Nulling the listener after onClosed keeps it from firing twice.
        if (adManager.interstitialListener != null) {
            adManager.interstitialListener.onClosed();
            adManager.interstitialListener = null;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        if (adManager.interstitialListener != null) {
            adManager.interstitialListener.onClosed();
            adManager.interstitialListener = null;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdPrefs.adShowing = true;
        // Frees the slot so that loadInterstitial, which skips while this field is set, can load
        // again.
        adManager.interstitialAd = null;
    }
}
