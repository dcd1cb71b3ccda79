package app.ui.listeners;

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
        // -1 is Activity.RESULT_OK, so the caller sees success once the ad closes and this screen
        // finishes.
        this.activity.setResult(-1);
        this.activity.finish();
    }

    @Override
    public void onOpened() {
        AdConfig.onAdOpened(this.activity);
    }
}
