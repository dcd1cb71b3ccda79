package app.ui.listeners;

import apps.casttv.screenmirroring.chromecast.activities.CastAudioActivity;

import com.google.android.material.slider.Slider;

public final class CastAudioSeekListener implements oa.b_2 {

    public final CastAudioActivity activity;

    public CastAudioSeekListener(CastAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(Object slider) {
        // The slider value is scaled by 1000 and truncated to a long before the seek, so 12.5
        // becomes 12500.
        float time = ((Slider) slider).getValue() * 1000;
        z7.g_2 remoteMediaClient = this.activity.remoteMediaClient;
        // No seek is sent while the activity has no remote client.
        if (remoteMediaClient != null) {
            remoteMediaClient.y(new w7.n_2((long) time, 0, false, null));
        }
    }

    @Override
    public void a(Object slider) {

    }
}
