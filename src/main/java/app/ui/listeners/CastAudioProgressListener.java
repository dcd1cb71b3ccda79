/*
 * Mirrors cast playback progress onto the audio screen's slider, converting each reported
 * millisecond position to seconds.
 */
package app.ui.listeners;

import apps.casttv.screenmirroring.chromecast.activities.CastAudioActivity;
import app.pellavik.binding.ActivityCastAudioBinding;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class CastAudioProgressListener implements RemoteMediaClient.ProgressListener {
        /**
         * Supplies the binding whose slider is updated; set once by the constructor.
         */
        public final CastAudioActivity activity;

        @Override
        public final void onProgressUpdated(long progressMs, long totalDurationMs) {
            CastAudioActivity castAudioActivity = activity;
            Intrinsics.checkNotNullParameter(castAudioActivity, "this$0");
            ActivityCastAudioBinding activityCastAudioBinding = castAudioActivity.binding;
            if (activityCastAudioBinding != null) {
                // The long is narrowed to int before dividing by 1000.0f, so the slider holds
                // fractional seconds: 90500 ms becomes 90.5.
                activityCastAudioBinding.slider.setValue((int) progressMs / 1000.0f);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }

    public CastAudioProgressListener(CastAudioActivity activity) {
        this.activity = activity;
    }
}
