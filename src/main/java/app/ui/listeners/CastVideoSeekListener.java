package app.ui.listeners;

import apps.casttv.screenmirroring.chromecast.activities.CastVideoActivity;

import com.google.android.material.slider.Slider;

public final class CastVideoSeekListener implements oa.b_2 {

    public final CastVideoActivity activity;

    public CastVideoSeekListener(CastVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(Object slider) {
        // The slider value is scaled by 1000 and truncated to a long, so 3.75 becomes 3750.
        float time = ((Slider) slider).getValue() * (long) 1000;
        z7.g_2 remoteMediaClient = this.activity.remoteMediaClient;
        // The seek is skipped while no remote client is attached.
        if (remoteMediaClient != null) {
            remoteMediaClient.y(new w7.n_2((long) time, 0, false, null));
        }
    }

    @Override
    public void a(Object slider) {

    }
}
