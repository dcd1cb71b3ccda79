/*
 * Counterpart to ActionClickListener: the same action numbers select the same activity types, but
 * each branch takes the opposite or next step. Action 0 toggles audio playback on the receiver and
 * 1 toggles photo playback. Actions 2 and 3 seek the playlist or video 15 seconds ahead of the
 * slider, and 4 toggles the fourth help answer. Any other number fires an ACTION_VIEW intent for a
 * fixed privacy-policy address. The held activity must match the action's type, or the cast
 * throws.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import com.google.android.gms.cast.MediaSeekOptions;

import apps.casttv.screenmirroring.chromecast.R;
import apps.casttv.screenmirroring.chromecast.activities.CastAudioActivity;
import apps.casttv.screenmirroring.chromecast.activities.CastPhotoActivity;
import apps.casttv.screenmirroring.chromecast.activities.CastPlaylistActivity;
import apps.casttv.screenmirroring.chromecast.activities.CastVideoActivity;
import apps.casttv.screenmirroring.chromecast.activities.HelpActivity;
import apps.casttv.screenmirroring.chromecast.activities.StartActivity;

import androidx.appcompat.app.AppCompatActivity;
import app.pellavik.binding.ActivityHelpBinding;
import app.pellavik.binding.CastPlaylistBinding;
import app.pellavik.binding.ActivityCastAudioBinding;
import app.pellavik.binding.CastVideoBinding;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class ControlClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. It is fixed for the life of the listener.
     */
    public final int action;
    /**
     * Cast per branch to the activity type that the action needs.
     */
    public final Object target;

    public ControlClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.target = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        // Only the help branch changes this, setting it to GONE when the answer is to be hidden.
        int visibility = View.VISIBLE;
        switch (action) {
            case 0:
                CastAudioActivity castAudioActivity = (CastAudioActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(castAudioActivity, "this$0");
                RemoteMediaClient remoteMediaClient = castAudioActivity.remoteMediaClient;
                boolean isPlaying = false;
                // A null client counts as not playing. The click then sets the pause icon and
                // finds no client to call.
                if (remoteMediaClient != null && remoteMediaClient.isPlaying()) {
                    isPlaying = true;
                }
                ActivityCastAudioBinding activityCastAudioBinding = castAudioActivity.binding;
                // When isPlaying() is true, the icon becomes ic_play and pause() is called.
                // Otherwise the icon becomes ic_pause and play() is called.
                if (isPlaying) {
                    if (activityCastAudioBinding != null) {
                        AppCompatImageView playIcon = activityCastAudioBinding.imgPlay;
                        // The icon changes before the client is read again. If the client has gone
                        // null by then, the icon flips but nothing is sent.
                        playIcon.setImageDrawable(ContextCompat.getDrawable(castAudioActivity, R.drawable.ic_play));
                        RemoteMediaClient pauseClient = castAudioActivity.remoteMediaClient;
                        if (pauseClient != null) {
                            pauseClient.pause();
                            return;
                        }
                        return;
                    }
                    // A null binding throws UninitializedPropertyAccessException. The throw null
                    // after it is never reached.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (activityCastAudioBinding != null) {
                    AppCompatImageView playIcon = activityCastAudioBinding.imgPlay;
                    playIcon.setImageDrawable(ContextCompat.getDrawable(castAudioActivity, R.drawable.ic_pause));
                    RemoteMediaClient playClient = castAudioActivity.remoteMediaClient;
                    if (playClient != null) {
                        playClient.play();
                        return;
                    }
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                CastPhotoActivity castPhotoActivity = (CastPhotoActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(castPhotoActivity, "this$0");
                // The whole photo toggle happens inside togglePlayback(); this listener only
                // forwards the click.
                castPhotoActivity.togglePlayback();
                return;
            case 2:
                CastPlaylistActivity castPlaylistActivity = (CastPlaylistActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(castPlaylistActivity, "this$0");
                CastPlaylistBinding castPlaylistBinding = castPlaylistActivity.binding;
                if (castPlaylistBinding != null) {
                    // The slider's seconds plus 15, scaled to milliseconds. A slider at 40 gives a
                    // seek to 55000 ms. No limit to the media length is applied here.
                    float value = (castPlaylistBinding.slider.getValue() + 15) * 1000;
                    RemoteMediaClient playlistClient = castPlaylistActivity.remoteMediaClient;
                    // With no remote client the click does nothing.
                    if (playlistClient != null) {
                        playlistClient.seek(new MediaSeekOptions.Builder().setPosition((long) value).build());
                        return;
                    }
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 3:
                CastVideoActivity castVideoActivity = (CastVideoActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(castVideoActivity, "this$0");
                CastVideoBinding castVideoBinding = castVideoActivity.binding;
                if (castVideoBinding != null) {
                    // The same forward step, on the video screen's slider and client.
                    float value2 = (castVideoBinding.slider.getValue() + 15) * 1000;
                    RemoteMediaClient videoClient = castVideoActivity.remoteMediaClient;
                    if (videoClient != null) {
                        videoClient.seek(new MediaSeekOptions.Builder().setPosition((long) value2).build());
                        return;
                    }
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 4:
                HelpActivity helpActivity = (HelpActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(helpActivity, "this$0");
                ActivityHelpBinding activityHelpBinding = helpActivity.binding;
                if (activityHelpBinding != null) {
                    // This is the fourth answer and its arrow. Case 4 of ActionClickListener runs
                    // the same toggle on txtD3 and img3.
                    TextView textView = activityHelpBinding.txtD4;
                    // Toggles the fourth answer. VISIBLE becomes GONE with the down arrow,
                    // and anything else becomes VISIBLE with the up arrow.
                    if (textView.getVisibility() == View.VISIBLE) {
                        ActivityHelpBinding currentBinding = helpActivity.binding;
                        if (currentBinding != null) {
                            currentBinding.img4.setImageResource(R.drawable.ic_arrow_down);
                            visibility = View.GONE;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        ActivityHelpBinding currentBinding = helpActivity.binding;
                        if (currentBinding != null) {
                            currentBinding.img4.setImageResource(R.drawable.ic_arrow_up);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // Visibility is set after the arrow, so both reflect the same choice.
                    textView.setVisibility(visibility);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                StartActivity startActivity = (StartActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(startActivity, "this$0");
                // Starting the intent throws ActivityNotFoundException when nothing can handle it.
                // Every exception is caught, so the click then does nothing.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example/p/privacy-policy.html"));
                    startActivity.startActivity(intent);
                    return;
                } catch (Exception ignored) {
                    return;
                }
        }
    }
}
