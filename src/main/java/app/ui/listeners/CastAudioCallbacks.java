/*
 * Ad callbacks for the audio cast screen: closing an ad ends casting through
 * CastAudioActivity.shutdownCasting, and opening one is reported to AdConfig.
 */
package app.ui.listeners;

import app.ads.AdListener;
import utils.AdConfig;
import apps.casttv.screenmirroring.chromecast.activities.CastAudioActivity;

public final class CastAudioCallbacks implements AdListener {

    public final CastAudioActivity activity;

    public CastAudioCallbacks(CastAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {
        CastAudioActivity.shutdownCasting(this.activity);
    }

    @Override
    public void onOpened() {
        AdConfig.onAdOpened(this.activity);
    }
}
