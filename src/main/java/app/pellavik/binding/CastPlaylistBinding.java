/*
 * A constructor-only holder for the sixteen views of a player screen, with getRoot as its one
 * method. The class is not final: the audio and video bindings pass the same sixteen views through
 * super and inherit every field.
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
 * Holds the views of activity_cast_playlist. The other player screens have the same views and
 * extend it (ActivityCastAudioBinding, CastVideoBinding). The controls sit in cardControl, the
 * native ad in cardNative.
 */
public class CastPlaylistBinding {
    public final ConstraintLayout rootView;

    public final FrameLayout admobNative;

    public final MaterialCardView btnBackward;

    public final MaterialCardView btnForward;

    public final MaterialCardView btnNext;

    public final MaterialCardView btnPlay;

    public final MaterialCardView btnPlayMode;

    public final MaterialCardView btnPrevious;

    public final MaterialButton btnStop;

    public final MaterialCardView cardControl;

    public final MaterialCardView cardNative;

    public final AppCompatImageView imgPlay;

    public final AppCompatImageView repeatButton;

    public final Slider slider;

    public final TextView txtDuration;

    /**
     * AudioSliderTextListener writes this label from the slider's value on every change.
     */
    public final TextView txtProgress;

    /**
     * The subclasses forward their arguments in this parameter order. Eight of the parameters are
     * MaterialCardView, so a swap among them compiles and silently rewires the controls.
     */
    public CastPlaylistBinding(ConstraintLayout rootView, FrameLayout admobNative,
            MaterialCardView btnBackward, MaterialCardView btnForward, MaterialCardView btnNext, MaterialCardView btnPlay,
            MaterialCardView btnPlayMode, MaterialCardView btnPrevious, MaterialButton btnStop,
            MaterialCardView cardControl, MaterialCardView cardNative, AppCompatImageView imgPlay, AppCompatImageView repeatButton,
            Slider slider, TextView txtDuration, TextView txtProgress) {
        // These lines only assign, so a null argument is stored as it is and fails only when the
        // field is used.
        this.rootView = rootView;
        this.admobNative = admobNative;
        this.btnBackward = btnBackward;
        this.btnForward = btnForward;
        this.btnNext = btnNext;
        this.btnPlay = btnPlay;
        this.btnPlayMode = btnPlayMode;
        this.btnPrevious = btnPrevious;
        this.btnStop = btnStop;
        this.cardControl = cardControl;
        this.cardNative = cardNative;
        this.imgPlay = imgPlay;
        this.repeatButton = repeatButton;
        this.slider = slider;
        this.txtDuration = txtDuration;
        this.txtProgress = txtProgress;
    }

    /**
     * Returns the same object as the public rootView field.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
