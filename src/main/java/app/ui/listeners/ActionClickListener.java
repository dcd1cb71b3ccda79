/*
 * Routes clicks from several screens through one handler, with an action number fixed at
 * construction. That number picks which activity type the held target is cast to and which single
 * step runs on it. Action 0 plays the next audio item and 1 shows the next photo. Actions 2 and 3
 * seek the playlist or video receiver 15 seconds behind the slider, and 4 toggles the third help
 * answer. Any other number shows an interstitial ad that opens the TV brands screen once it
 * closes. If the number does not match the held activity's type, the cast throws
 * ClassCastException.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import apps.casttv.screenmirroring.chromecast.R;
import apps.casttv.screenmirroring.chromecast.activities.CastAudioActivity;
import apps.casttv.screenmirroring.chromecast.activities.CastPhotoActivity;
import apps.casttv.screenmirroring.chromecast.activities.CastPlaylistActivity;
import apps.casttv.screenmirroring.chromecast.activities.CastVideoActivity;
import apps.casttv.screenmirroring.chromecast.activities.HelpActivity;
import apps.casttv.screenmirroring.chromecast.activities.StartActivity;
import apps.pellavik.screenmirroring.chromecast.admanager.AdManager;

import app.pellavik.binding.ActivityHelpBinding;
import app.pellavik.binding.CastPlaylistBinding;
import app.pellavik.binding.CastVideoBinding;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. It is set once in the constructor, so each instance always
     * does the same job.
     */
    public final int action;
    /**
     * Kept as Object and cast in each branch. It must be the activity type that the chosen action
     * expects.
     */
    public final Object target;

    public ActionClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.target = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        // Stays View.VISIBLE unless the help answer is being hidden.
        int visibility = View.VISIBLE;
        switch (action) {
            case 0:
                CastAudioActivity castAudioActivity = (CastAudioActivity) this.target;
                // checkNotNullParameter throws when the held activity is null, before any of its
                // members are touched. Every branch opens with the same check.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(castAudioActivity, "this$0");
                castAudioActivity.playNext();
                return;
            case 1:
                CastPhotoActivity castPhotoActivity = (CastPhotoActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(castPhotoActivity, "this$0");
                castPhotoActivity.showNextPhoto();
                return;
            case 2:
                CastPlaylistActivity castPlaylistActivity = (CastPlaylistActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(castPlaylistActivity, "this$0");
                CastPlaylistBinding castPlaylistBinding = castPlaylistActivity.binding;
                if (castPlaylistBinding != null) {
                    // The slider holds seconds, so 15 is subtracted and the result is scaled to
                    // milliseconds. For example, a slider at 40 gives a seek to 25000 ms.
                    float value = (castPlaylistBinding.slider.getValue() - 15) * 1000;
                    RemoteMediaClient playlistClient = castPlaylistActivity.remoteMediaClient;
                    // With no remote client the click is dropped. The slider is not moved here;
                    // PlaylistProgressListener moves it when the receiver reports progress.
                    if (playlistClient != null) {
                        playlistClient.seek(new MediaSeekOptions.Builder().setPosition((long) value).build());
                        return;
                    }
                    return;
                }
                // A null binding throws UninitializedPropertyAccessException naming binding. The
                // throw null after it is never reached.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 3:
                CastVideoActivity castVideoActivity = (CastVideoActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(castVideoActivity, "this$0");
                CastVideoBinding castVideoBinding = castVideoActivity.binding;
                if (castVideoBinding != null) {
                    // The same 15-second backward step, read from the video screen's own slider
                    // and client.
                    float value2 = (castVideoBinding.slider.getValue() - 15) * 1000;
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
                    // txtD3 and img3 form the third answer and its arrow. Case 4 of
                    // ControlClickListener runs the same toggle on txtD4 and img4.
                    TextView textView = activityHelpBinding.txtD3;
                    // A shown answer is hidden with GONE and its arrow turns down. A hidden
                    // answer is shown and its arrow turns up.
                    if (textView.getVisibility() == View.VISIBLE) {
                        // The binding is read again before the arrow is set. If it is null, this
                        // path throws just as the outer check does.
                        ActivityHelpBinding currentBinding = helpActivity.binding;
                        if (currentBinding != null) {
                            currentBinding.img3.setImageResource(R.drawable.ic_arrow_down);
                            visibility = View.GONE;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        ActivityHelpBinding currentBinding = helpActivity.binding;
                        if (currentBinding != null) {
                            currentBinding.img3.setImageResource(R.drawable.ic_arrow_up);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // The new visibility is applied only after the arrow has changed, so arrow and
                    // text end up agreeing.
                    textView.setVisibility(visibility);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                StartActivity startActivity = (StartActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(startActivity, "this$0");
                // Kind 0 of StartNavigationCallback starts TvBrandsActivity when the ad closes.
                // Navigation therefore waits on the ad, not on this click.
                AdManager.getInstance().showInterstitial(startActivity, new StartNavigationCallback(0, startActivity));
                return;
        }
    }
}
