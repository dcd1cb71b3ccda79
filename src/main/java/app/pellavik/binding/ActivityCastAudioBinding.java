/*
 * Declares no fields or methods of its own. The sixteen views and getRoot all come from
 * CastPlaylistBinding, so any code written against CastPlaylistBinding also accepts this type.
 */
package app.pellavik.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

/**
 * Holds the views of activity_cast_audio, the same as the playlist player's.
 */
public final class ActivityCastAudioBinding extends CastPlaylistBinding {

    public ActivityCastAudioBinding(ConstraintLayout rootView, FrameLayout admobNative,
            MaterialCardView btnBackward, MaterialCardView btnForward, MaterialCardView btnNext, MaterialCardView btnPlay,
            MaterialCardView btnPlayMode, MaterialCardView btnPrevious, MaterialButton btnStop,
            MaterialCardView cardControl, MaterialCardView cardNative, AppCompatImageView imgPlay, AppCompatImageView repeatButton,
            Slider slider, TextView txtDuration, TextView txtProgress) {
        // The arguments pass through in parameter order. Several share a type, so swapping btnNext
        // and btnPrevious, for example, would compile yet wire each to the other's view.
        super(rootView, admobNative, btnBackward, btnForward, btnNext, btnPlay, btnPlayMode, btnPrevious, btnStop, cardControl, cardNative, imgPlay, repeatButton, slider, txtDuration, txtProgress);
    }
}
