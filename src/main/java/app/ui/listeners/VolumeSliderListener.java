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
public final class VolumeSliderListener
    implements Slider.OnChangeListener
{

    public VolumeSliderListener(CastAudioActivity castaudioactivity)
    {
        a = castaudioactivity;
    }

    @Override
    public final void onValueChange(Slider obj, float f, boolean flag)
    {
        CastAudioActivity castaudioactivity = a;
        Slider slider = (Slider)obj;
        Intrinsics.checkNotNullParameter(castaudioactivity, "this$0");
        ActivityCastAudioBinding activitycastaudiobinding = castaudioactivity.binding;
        if (activitycastaudiobinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView currentTimeText = activitycastaudiobinding.txtProgress;
        // The value is truncated before scaling and passed as text. For example, 12.7 becomes 12
        // and then "12000".
        currentTimeText.setText(AdConfig.formatDuration(String.valueOf((int)slider.getValue() * 1000)));
    }

    public final CastAudioActivity a;
}
