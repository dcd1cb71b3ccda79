/*
 * Links the app's AdListener to CastPhotoActivity: onClosed calls the static stopCastingAndExit
 * with the held activity, and onOpened hands that activity to AdConfig.onAdOpened.
 */
package app.ui.listeners;

import app.ads.AdListener;
import apps.casttv.screenmirroring.chromecast.activities.CastPhotoActivity;
import utils.AdConfig;

/**
 * Interstitial callbacks for the photo screen. Closing the ad stops casting and exits; opening it
 * is only tracked.
 */
public final class CastPhotoAdListener implements AdListener {
    /**
     * Held for the listener's whole life; both callbacks act on this activity.
     */
    public final CastPhotoActivity activity;

    public CastPhotoAdListener(CastPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {
        CastPhotoActivity.stopCastingAndExit(activity);
    }

    @Override
    public void onOpened() {
        AdConfig.onAdOpened(this.activity);
    }
}
