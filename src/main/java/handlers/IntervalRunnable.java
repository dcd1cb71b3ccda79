/*
 * Bridges a posted callback to the ad manager. It writes the static flag in AdPrefs, which every
 * caller shares, and only then starts the load that reads that flag.
 */
package handlers;

import android.content.Context;

import app.ads.AdManager;
import app.ads.AdPrefs;

/**
 * Posted by IntervalAdCallback once an interval ad is dismissed (kind 1, the only one): the wait is
 * over, so intervalPending is cleared and the next interval interstitial loads.
 */
public final class IntervalRunnable implements Runnable {
    public final AdManager adManager;
    public final Context context;
    public final int kind;

    /**
     * Captures the manager and context when the task is built; run uses these, not whatever screen
     * is shown when it fires.
     */
    public IntervalRunnable(AdManager adManager, Context context, int kind) {
        this.adManager = adManager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        // loadIntervalInterstitial skips while the flag is set.
        AdPrefs.intervalPending = false;
        adManager.loadIntervalInterstitial(context, true);
    }
}
