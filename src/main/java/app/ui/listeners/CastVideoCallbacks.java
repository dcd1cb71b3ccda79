/*
 * Ad callbacks for the video cast screen: closing an ad hands the activity to its own
 * releaseAndExit, and opening one is reported to AdConfig.
 */
package app.ui.listeners;

import app.ads.AdListener;
import utils.AdConfig;
import apps.casttv.screenmirroring.chromecast.activities.CastVideoActivity;

public final class CastVideoCallbacks implements AdListener {

    public final CastVideoActivity activity;

    public CastVideoCallbacks(CastVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {
        this.activity.releaseAndExit(this.activity);
    }

    @Override
    public void onOpened() {
        AdConfig.onAdOpened(this.activity);
    }
}
