/*
 * Toggles cast playback on the playlist or the video screen, depending on the tag. Each click
 * updates the play button icon and then tells the activity's RemoteMediaClient to pause or play.
 * The choice comes from the client's current isPlaying, not from the icon, so each click brings
 * the icon back in line with the client. A null client counts as not playing: the icon switches to
 * pause but no play command is sent.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import apps.casttv.screenmirroring.chromecast.R;
import apps.casttv.screenmirroring.chromecast.activities.CastPlaylistActivity;
import apps.casttv.screenmirroring.chromecast.activities.CastVideoActivity;
import app.pellavik.binding.CastPlaylistBinding;
import app.pellavik.binding.CastVideoBinding;
import androidx.core.content.ContextCompat;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import kotlin.jvm.internal.Intrinsics;

public final class PlayPauseClickListener implements View.OnClickListener {

    /**
     * 0 selects the playlist screen; any other value the video screen.
     */
    public final int tag;
    /**
     * Must be a CastPlaylistActivity for tag 0 and a CastVideoActivity otherwise, or the cast in
     * onClick throws.
     */
    public final Object target;

    public PlayPauseClickListener(AppCompatActivity target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (tag) {

            case 0: { // toggles playlist playback
                CastPlaylistActivity activity = (CastPlaylistActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                RemoteMediaClient mediaClient = activity.remoteMediaClient;
                // Example: while playing, the icon becomes ic_play and pause() is sent; in any
                // state where isPlaying is false, the icon becomes ic_pause and play() is sent.
                boolean isPlaying = mediaClient != null && mediaClient.isPlaying();
                if (isPlaying) {
                    CastPlaylistBinding castPlaylistBinding = activity.binding;
                    if (castPlaylistBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The icon changes even when no client exists; the command below is sent only
                    // if one does.
                    castPlaylistBinding.imgPlay.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_play));
                    RemoteMediaClient remoteMediaClient = activity.remoteMediaClient;
                    if (remoteMediaClient != null) {
                        remoteMediaClient.pause();
                    }
                } else {
                    CastPlaylistBinding castPlaylistBinding = activity.binding;
                    if (castPlaylistBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    castPlaylistBinding.imgPlay.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_pause));
                    RemoteMediaClient remoteMediaClient = activity.remoteMediaClient;
                    if (remoteMediaClient != null) {
                        remoteMediaClient.play();
                    }
                }
                break;
            }

            // Every tag other than 0 lands here, so its target must be a CastVideoActivity.
            default: {  // toggles video playback
                CastVideoActivity activity = (CastVideoActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                RemoteMediaClient videoClient = activity.remoteMediaClient;
                // Same rule as the playlist branch: a null client or any non-playing state takes
                // the play path.
                boolean isPlaying = videoClient != null && videoClient.isPlaying();
                if (isPlaying) {
                    CastVideoBinding castVideoBinding = activity.binding;
                    if (castVideoBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The icon shows the action the next click will take, so pausing shows
                    // ic_play.
                    castVideoBinding.imgPlay.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_play));
                    RemoteMediaClient pauseClient = activity.remoteMediaClient;
                    if (pauseClient != null) {
                        pauseClient.pause();
                    }
                } else {
                    CastVideoBinding castVideoBinding = activity.binding;
                    if (castVideoBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    castVideoBinding.imgPlay.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_pause));
                    RemoteMediaClient playClient = activity.remoteMediaClient;
                    if (playClient != null) {
                        playClient.play();
                    }
                }
            }

        }
    }
}
