/*
 * Handles clicks for four screens, choosing the behaviour by the int type set at construction and
 * casting the stored host to the matching activity. Type 0 cycles the audio play mode and its
 * button icon, type 1 expands or collapses a help answer, and type 2 passes the click to
 * MainActivity. Any other value starts the next screen, loads ads and finishes the start screen. A
 * host that does not match its type fails with a ClassCastException.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import apps.casttv.screenmirroring.chromecast.R;
import apps.casttv.screenmirroring.chromecast.activities.CastAudioActivity;
import apps.casttv.screenmirroring.chromecast.activities.HelpActivity;
import apps.casttv.screenmirroring.chromecast.activities.MainActivity;
import apps.casttv.screenmirroring.chromecast.activities.StartActivity;
import apps.pellavik.screenmirroring.chromecast.admanager.AdManager;
import androidx.appcompat.app.AppCompatActivity;
import app.pellavik.binding.ActivityCastAudioBinding;
import app.pellavik.binding.ActivityHelpBinding;
import utils.AdConfig;
import enums.EnumUnboxing;

import kotlin.jvm.internal.Intrinsics;

public final class MultiClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public MultiClickListener(AppCompatActivity host, int type) {
        this.type = type;
        this.target = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                CastAudioActivity activity = (CastAudioActivity) this.target;
                // Cycles the repeat mode: all, one, shuffle
                int mode = EnumUnboxing.ordinal(activity.playMode);
                String message;
                // The ordinal picks the next state: 0 sets playMode to 2 with the repeat-one icon,
                // 1 sets it to 3 with the shuffle icon, and any other value sets it to 1 with the
                // repeat-all icon.
                if (mode != 0) {
                    if (mode != 1) {
                        activity.playMode = 1;
                        ActivityCastAudioBinding binding = activity.binding;
                        // Each branch checks the binding before using it, and an unset binding
                        // throws an uninitialized-property exception rather than a
                        // NullPointerException.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        AppCompatImageView repeatButton = binding.repeatButton;
                        repeatButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_repeat_all));
                        message = "Repeal all";
                    } else {
                        activity.playMode = 3;
                        ActivityCastAudioBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        AppCompatImageView repeatButton = binding.repeatButton;
                        repeatButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_shuffle));
                        message = "Shuffle";
                    }
                } else {
                    activity.playMode = 2;
                    ActivityCastAudioBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AppCompatImageView repeatButton = binding.repeatButton;
                    repeatButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_repeat_one));
                    message = "Repeal one";
                }
                // One toast per click reports the new mode, using the text chosen in the branch
                // above.
                AdConfig.showToast(activity, message);
                return;
            }
            case 1: {
                HelpActivity activity = (HelpActivity) this.target;
                ActivityHelpBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView answerText = binding.txtD1;
                // Visibility is read before anything changes. VISIBLE becomes GONE with a down
                // arrow, while GONE or INVISIBLE both become VISIBLE with an up arrow.
                int visibility = answerText.getVisibility();
                ActivityHelpBinding currentBinding = activity.binding;
                int newVisibility;
                if (visibility == View.VISIBLE) {
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    currentBinding.img1.setImageResource(R.drawable.ic_arrow_down);
                    newVisibility = View.GONE;
                } else {
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    currentBinding.img1.setImageResource(R.drawable.ic_arrow_up);
                    newVisibility = View.VISIBLE;
                }
                answerText.setVisibility(newVisibility);
                return;
            }
            case 2:
                // All the handling for this type lives in MainActivity.handleClick, which receives
                // the clicked view.
                MainActivity.handleClick((MainActivity) this.target, view);
                return;
            default: {
                StartActivity activity = (StartActivity) this.target;
                // The next screen is started and ads are requested before finish is called, so the
                // start screen closes only after both calls return.
                activity.startNext();
                AdManager.getInstance().loadAds(activity);
                activity.finish();
                return;
            }
        }
    }
}
