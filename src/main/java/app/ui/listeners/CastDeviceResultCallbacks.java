/*
 * Ad callbacks for the device screen when another screen launched it for a result: closing an ad
 * returns RESULT_OK and finishes, and an opened ad is reported to AdConfig.
 */
package app.ui.listeners;

import android.app.Activity;

import app.ads.AdListener;
import utils.AdConfig;
import apps.casttv.screenmirroring.chromecast.activities.CastDeviceActivity;

public final class CastDeviceResultCallbacks implements AdListener {

    public final CastDeviceActivity activity;

    public CastDeviceResultCallbacks(CastDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {
        // The caller sees success once the ad closes and this screen
        // finishes.
        this.activity.setResult(Activity.RESULT_OK);
        // setResult must come before finish(), because the result is handed back when the activity
        // finishes.
        this.activity.finish();
    }

    @Override
    public void onOpened() {
        AdConfig.onAdOpened(this.activity);
    }
}
