package app.ui.listeners;

import apps.casttv.screenmirroring.chromecast.activities.CastPlaylistActivity;

import com.google.android.material.slider.Slider;

public final class PlaylistSeekListener
    implements oa.b_2
{

    public PlaylistSeekListener(CastPlaylistActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a(Object obj)
    {
        Slider slider = (Slider)obj;
    }

    @Override
    public void b(Object obj)
    {
        // The slider value is scaled by 1000 and truncated to long. For example, 12.5 becomes
        // 12500.
        float position = ((Slider)obj).getValue() * 1000L;
        z7.g_2 mediaClient = activity.remoteMediaClient;
        // No seek is sent while remoteMediaClient is null.
        if (mediaClient != null)
        {
            mediaClient.y(new w7.n_2((long)position, 0, false, null));
        }
    }

    public final CastPlaylistActivity activity;
}
