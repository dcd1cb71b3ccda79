/*
 * Seeks the remote audio when the user lets go of the slider, converting the slider value from
 * seconds to the milliseconds the seek options take; dragging itself sends nothing.
 */
package app.ui.listeners;

import apps.casttv.screenmirroring.chromecast.activities.CastAudioActivity;

import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.material.slider.Slider;

public final class CastAudioSeekListener implements Slider.OnSliderTouchListener {

    public final CastAudioActivity activity;

    public CastAudioSeekListener(CastAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStopTrackingTouch(Slider slider) {
        // For example, a value of 12.5 becomes 12500 ms; the cast to long drops any fraction below
        // one millisecond.
        float time = slider.getValue() * 1000;
        RemoteMediaClient remoteMediaClient = this.activity.remoteMediaClient;
        // No seek is sent while the activity has no remote media client.
        if (remoteMediaClient != null) {
            remoteMediaClient.seek(new MediaSeekOptions.Builder().setPosition((long) time).build());
        }
    }

    @Override
    public void onStartTrackingTouch(Slider slider) {

    }
}
