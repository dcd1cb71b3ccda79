/*
 * Seeks the remote video once a slider drag ends, turning the slider value in seconds into the
 * millisecond position the seek options expect; nothing is sent while dragging.
 */
package app.ui.listeners;

import apps.casttv.screenmirroring.chromecast.activities.CastVideoActivity;

import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.material.slider.Slider;

public final class CastVideoSeekListener implements Slider.OnSliderTouchListener {

    public final CastVideoActivity activity;

    public CastVideoSeekListener(CastVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStopTrackingTouch(Slider slider) {
        // A value of 90.25, for instance, becomes 90250 ms; any fraction of a millisecond is cut
        // off by the cast to long.
        float time = slider.getValue() * 1000;
        RemoteMediaClient remoteMediaClient = this.activity.remoteMediaClient;
        // Without a remote media client on the activity, the release is ignored.
        if (remoteMediaClient != null) {
            remoteMediaClient.seek(new MediaSeekOptions.Builder().setPosition((long) time).build());
        }
    }

    @Override
    public void onStartTrackingTouch(Slider slider) {

    }
}
