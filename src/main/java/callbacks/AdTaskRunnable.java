/*
 * Carries the ad manager, context and splash callback into one deferred call. run passes the
 * context and callback to AdManager.showSplashInterstitial, which leads either to the ad or
 * straight on.
 */
package callbacks;

import android.content.Context;

import app.pellavik.ads.ActivityCallback;

import apps.pellavik.screenmirroring.chromecast.admanager.AdManager;

/**
 * The splash's continuation in interstitial mode, posted splashTime ms after the ad config arrived
 * (kind 1, the only one): shows the splash interstitial if it has loaded meanwhile, and moves on
 * from the splash when it closes or when there is none.
 */
public final class AdTaskRunnable implements Runnable {
    public final AdManager adManager;
    public final Context context;
    /**
     * The same ActivityCallback the splash built; it is handed on unchanged, and the splash moves
     * on through it.
     */
    public final ActivityCallback callback;
    public final int kind;

    public AdTaskRunnable(AdManager adManager, Context context, ActivityCallback callback, int kind) {
        this.adManager = adManager;
        this.context = context;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Runs on whichever thread the runnable was posted to.
        adManager.showSplashInterstitial(context, callback);
    }
}
