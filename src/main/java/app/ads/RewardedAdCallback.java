package app.ads;

import android.content.Context;
import android.util.Log;

import java.util.Objects;

/**
 * Clears rewardedAd when shown. On failure, it hands over to the interval interstitial.
 */
public class RewardedAdCallback extends b7.d_2 {
    private final AdManager adManager;
    private final Context context;

    public RewardedAdCallback(AdManager adManager, Context context) {
        this.adManager = adManager;
        this.context = context;
    }

    @Override
    public void a() {
        AdPrefs.adShowing = false;
    }

    @Override
    public void c(b7.a_2 adError) {
        // Passes on the current showListener, so the caller is still released through
        // showInterstitial.
        adManager.showInterstitial(context, adManager.showListener);
        adManager.loadRewardedAd(context, true);
    }

    @Override
    public void e() {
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
