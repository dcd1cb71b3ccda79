/*
 * Keeps the cast video screen's slider in step with remote playback by turning each progress
 * report from milliseconds into seconds.
 */
package app.ui.listeners;

import apps.casttv.screenmirroring.chromecast.activities.CastVideoActivity;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/** Moves the seek slider along with the playback progress. */
public final class CastVideoProgressListener implements RemoteMediaClient.ProgressListener {
    private final CastVideoActivity activity;
    public CastVideoProgressListener(CastVideoActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onProgressUpdated(long progress, long duration) {
        // The int cast comes before the division, so 90500 ms becomes 90.5f; the slider's end is
        // set from the video duration by the status listener.
        activity.binding.slider.setValue(((int) progress) / 1000.0f);
    }
}
