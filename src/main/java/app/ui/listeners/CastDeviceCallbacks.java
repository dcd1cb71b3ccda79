/*
 * Ad callbacks for the device screen: after an ad closes it opens MainActivity and finishes the
 * device screen, and an opened ad is reported to AdConfig.
 */
package app.ui.listeners;

import android.content.Intent;

import app.ads.AdListener;
import utils.AdConfig;
import apps.casttv.screenmirroring.chromecast.activities.CastDeviceActivity;
import apps.casttv.screenmirroring.chromecast.activities.MainActivity;

public final class CastDeviceCallbacks implements AdListener {

    public final CastDeviceActivity activity;

    public CastDeviceCallbacks(CastDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {
        Intent intent = new Intent(this.activity, MainActivity.class);
        CastDeviceActivity deviceActivity = this.activity;
        // The main screen is started before finish(), so the user lands on MainActivity rather
        // than the screen under this one.
        deviceActivity.startActivity(intent);
        deviceActivity.finish();
    }

    @Override
    public void onOpened() {
        AdConfig.onAdOpened(this.activity);
    }
}
