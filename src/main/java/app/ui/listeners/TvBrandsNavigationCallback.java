/*
 * Ad listener for the TV brands screen. When the ad closes it starts MainActivity and finishes the
 * brands screen. When the ad opens it reports this to AdConfig.onAdOpened.
 */
package app.ui.listeners;

import android.content.Intent;

import apps.casttv.screenmirroring.chromecast.activities.MainActivity;
import apps.casttv.screenmirroring.chromecast.activities.TvBrandsActivity;

import app.ads.AdListener;
import utils.AdConfig;

public final class TvBrandsNavigationCallback implements AdListener {
    public final TvBrandsActivity activity;

    public TvBrandsNavigationCallback(TvBrandsActivity tvBrandsActivity) {
        this.activity = tvBrandsActivity;
    }

    @Override // app.ads.AdListener
    public void onClosed() {
        Intent intent = new Intent(this.activity, MainActivity.class);
        this.activity.startActivity(intent);
        // finish() after startActivity takes the brands screen off the back stack, so going back
        // from MainActivity does not return to it.
        this.activity.finish();
    }

    @Override // app.ads.AdListener
    public void onOpened() {
        AdConfig.onAdOpened(this.activity);
    }
}
