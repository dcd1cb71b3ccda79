/*
 * Refreshes the elapsed-time label whenever a cast screen's slider changes value. Kind 0 writes to
 * the playlist screen's txtProgress, and any other kind writes to the video screen's. fromUser is
 * ignored, so programmatic moves update the label too, such as those from
 * PlaylistProgressListener.
 */
package app.ui.listeners;

import apps.casttv.screenmirroring.chromecast.activities.CastPlaylistActivity;
import apps.casttv.screenmirroring.chromecast.activities.CastVideoActivity;

import com.google.android.material.slider.Slider;

import app.pellavik.binding.CastPlaylistBinding;
import app.pellavik.binding.CastVideoBinding;
import androidx.appcompat.app.AppCompatActivity;
import utils.AdConfig;

public final class SliderTextListener implements Slider.OnChangeListener {
    /**
     * Picks the playlist screen for 0 and the video screen for any other value.
     */
    public final int kind;
    /**
     * Cast to CastPlaylistActivity or CastVideoActivity according to kind.
     */
    public final Object target;

    public SliderTextListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override // Slider.OnChangeListener
    public final void onValueChange(Slider source, float value, boolean fromUser) {
        switch (this.kind) {
            case 0:
                CastPlaylistActivity castPlaylistActivity = (CastPlaylistActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(castPlaylistActivity, "this$0");
                CastPlaylistBinding castPlaylistBinding = castPlaylistActivity.binding;
                if (castPlaylistBinding != null) {
                    // Reads the slider itself rather than the value argument. The value is
                    // truncated to int before scaling, so 12.7 becomes "12000". That matches the
                    // string form that playlist durations pass to formatDuration.
                    castPlaylistBinding.txtProgress.setText(AdConfig.formatDuration(String.valueOf(((int) source.getValue()) * 1000)));
                    return;
                } else {
                    // A null binding throws UninitializedPropertyAccessException. The throw null
                    // after it is never reached.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                CastVideoActivity castVideoActivity = (CastVideoActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(castVideoActivity, "this$0");
                CastVideoBinding castVideoBinding = castVideoActivity.binding;
                if (castVideoBinding != null) {
                    // The same truncated seconds-to-milliseconds string as the playlist branch, so
                    // a slider at 65.9 gives "65000".
                    castVideoBinding.txtProgress.setText(AdConfig.formatDuration(String.valueOf(((int) source.getValue()) * 1000)));
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
