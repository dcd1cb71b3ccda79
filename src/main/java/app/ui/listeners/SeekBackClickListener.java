/*
 * Handles two unrelated clicks chosen by action. Action 0 seeks the audio screen's receiver 15
 * seconds behind the slider. Any other number passes the click and its view to
 * MainActivity.onCastButtonClick. SeekForwardClickListener follows the same shape, with a forward
 * seek and the mirror button.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import apps.casttv.screenmirroring.chromecast.activities.CastAudioActivity;
import apps.casttv.screenmirroring.chromecast.activities.MainActivity;

import app.pellavik.binding.ActivityCastAudioBinding;

public final class SeekBackClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. It chooses between the audio seek and the MainActivity handler.
     */
    public final int action;
    /**
     * Must be a CastAudioActivity for action 0 and a MainActivity for any other value.
     */
    public final Object target;

    public SeekBackClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.target = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CastAudioActivity castAudioActivity = (CastAudioActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(castAudioActivity, "this$0");
                ActivityCastAudioBinding activityCastAudioBinding = castAudioActivity.binding;
                if (activityCastAudioBinding != null) {
                    // The slider's seconds minus 15, scaled to milliseconds, so a slider at 90
                    // gives a seek to 75000 ms.
                    float value = (activityCastAudioBinding.slider.getValue() - 15) * 1000;
                    RemoteMediaClient remoteMediaClient = castAudioActivity.remoteMediaClient;
                    // With no remote client the click does nothing.
                    if (remoteMediaClient != null) {
                        remoteMediaClient.seek(new MediaSeekOptions.Builder().setPosition((long) value).build());
                        return;
                    }
                    return;
                }
                // A null binding throws UninitializedPropertyAccessException. The throw null after
                // it is never reached.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                // If the held activity is not a MainActivity, this cast throws ClassCastException.
                MainActivity.onCastButtonClick((MainActivity) this.target, view);
                return;
        }
    }
}
