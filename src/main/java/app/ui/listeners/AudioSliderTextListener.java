/*
 * Copies the audio slider's position into the activity's txtProgress label. Every change, whether
 * from the user or from code, is formatted through AdConfig.formatDuration.
 */
package app.ui.listeners;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.pellavik.binding.ActivityCastAudioBinding;
import utils.AdConfig;

import apps.casttv.screenmirroring.chromecast.activities.CastAudioActivity;

import com.google.android.material.slider.Slider;

/**
 * Updates the current-time label as the audio slider moves.
 */
public final class AudioSliderTextListener
    implements Slider.OnChangeListener
{

    public AudioSliderTextListener(CastAudioActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onValueChange(Slider source, float value, boolean fromUser)
    {
        CastAudioActivity activity = this.activity;
        // Throws if the activity reference is null, before binding is read.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityCastAudioBinding binding = activity.binding;
        // binding is null until the activity sets it, and reading it earlier throws
        // UninitializedPropertyAccessException, so the throw null below is never reached.
        if (binding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView currentTimeText = binding.txtProgress;
        // The value is truncated before scaling and passed as text. For example, 12.7 becomes 12
        // and then "12000".
        currentTimeText.setText(AdConfig.formatDuration(String.valueOf((int)source.getValue() * 1000)));
    }

    public final CastAudioActivity activity;
}
