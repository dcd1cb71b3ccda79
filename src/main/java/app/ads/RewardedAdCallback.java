/*
 * Full-screen callback for AdManager.rewardedAd. It tracks adShowing and frees the cached ad once
 * the ad shows. If the ad cannot show, it falls back to the interval interstitial and reloads the
 * rewarded ad.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import java.util.Objects;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class RewardedAdCallback extends FullScreenContentCallback {
    private final AdManager adManager;
    private final Context context;

    public RewardedAdCallback(AdManager adManager, Context context) {
        this.adManager = adManager;
        this.context = context;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Dismissal only clears the flag; no listener is told here.
        AdPrefs.adShowing = false;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Passes the current showListener back in, so that listener hears the interstitial result,
        // or gets onClosed at once if no interval ad is ready.
        adManager.showInterstitial(context, adManager.showListener);
        adManager.loadRewardedAd(context, true);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdPrefs.adShowing = true;
        Objects.requireNonNull(LoaderDialogManager.getInstance());
        try {
            Log.w("msg", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        adManager.rewardedAd = null;
    }
}
