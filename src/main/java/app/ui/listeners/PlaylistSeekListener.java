/*
 * Seeks the remote Cast media only when the user lets go of the playlist slider, so dragging alone
 * sends nothing.
 */
package app.ui.listeners;

import apps.casttv.screenmirroring.chromecast.activities.CastPlaylistActivity;

import com.google.android.material.slider.Slider;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class PlaylistSeekListener
    implements Slider.OnSliderTouchListener
{

    public PlaylistSeekListener(CastPlaylistActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onStartTrackingTouch(Slider slider)
    {
    }

    @Override
    public void onStopTrackingTouch(Slider slider)
    {
        // The slider value is treated as seconds and turned into milliseconds. For example, 12.5
        // gives 12500.0, and the long cast drops any fraction of a millisecond.
        float position = slider.getValue() * 1000L;
        RemoteMediaClient mediaClient = activity.remoteMediaClient;
        if (mediaClient != null)
        {
            mediaClient.seek(new MediaSeekOptions.Builder().setPosition((long)position).build());
        }
    }

    public final CastPlaylistActivity activity;
}
