/*
 * Ad listener for the start screen. When the interstitial closes it opens TvBrandsActivity for
 * kind 0 and HelpActivity for any other kind. When the ad opens it reports this to
 * AdConfig.onAdOpened. Navigation happens only on close.
 */
package app.ui.listeners;

import android.content.Intent;

import apps.casttv.screenmirroring.chromecast.activities.HelpActivity;
import apps.casttv.screenmirroring.chromecast.activities.StartActivity;
import apps.casttv.screenmirroring.chromecast.activities.TvBrandsActivity;

import app.ads.AdListener;
import utils.AdConfig;

public final class StartNavigationCallback implements AdListener {
    public final StartActivity activity;
    public final int kind;

    public StartNavigationCallback(int kind, StartActivity startActivity) {
        this.kind = kind;
        this.activity = startActivity;
    }

    @Override // app.ads.AdListener
    public void onClosed() {
        Intent intent;
        // ActionClickListener's default branch passes kind 0, which leads to the TV brands screen.
        if (this.kind != 0) {
            intent = new Intent(this.activity, HelpActivity.class);
        } else {
            intent = new Intent(this.activity, TvBrandsActivity.class);
        }
        // The start screen is not finished, so going back returns to it.
        this.activity.startActivity(intent);
    }

    @Override // app.ads.AdListener
    public void onOpened() {
        AdConfig.onAdOpened(this.activity);
    }
}
