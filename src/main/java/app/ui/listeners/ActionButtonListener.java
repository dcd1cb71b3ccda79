/*
 * Dispatches a click to one of four activities, chosen by an integer tag fixed at construction.
 * The stored target is cast to whatever activity type that tag expects. If the listener is built
 * with a mismatched activity, the first click fails with ClassCastException rather than the
 * constructor. The playlist and video branches hand off entirely to the activity's own methods.
 * The help branch edits the activity's view binding directly, and the start branch routes through
 * the ad manager.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import apps.casttv.screenmirroring.chromecast.R;
import apps.casttv.screenmirroring.chromecast.activities.CastPlaylistActivity;
import apps.casttv.screenmirroring.chromecast.activities.CastVideoActivity;
import apps.casttv.screenmirroring.chromecast.activities.HelpActivity;
import apps.casttv.screenmirroring.chromecast.activities.StartActivity;
import apps.pellavik.screenmirroring.chromecast.admanager.AdManager;
import app.pellavik.binding.ActivityHelpBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tag 0 plays the next playlist item, 1 the next video, and 2 toggles help answer 7. Any other tag
 * shows an interstitial from the start screen.
 */
public final class ActionButtonListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick and never changes after construction, so one instance
     * always performs the same action.
     */
    public final int tag;
    /**
     * Held as Object and cast per branch, so its runtime type must match the tag:
     * CastPlaylistActivity for 0, CastVideoActivity for 1, HelpActivity for 2, StartActivity for
     * anything else.
     */
    public final Object target;

    public ActionButtonListener(AppCompatActivity target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (tag) {

            case 0: {
                CastPlaylistActivity activity = (CastPlaylistActivity) target;
                // Fails fast with a message naming this$0 when the target is null, before the
                // activity is asked to advance.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.playNextItem();
                break;
            }

            case 1: {
                CastVideoActivity activity = (CastVideoActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.playNext();
                break;
            }

            case 2: { // toggles an answer text and its arrow icon
                HelpActivity activity = (HelpActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // binding is late-initialised; reading it before the activity has assigned it
                // throws instead of continuing with null.
                if (activity.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView answerText = activity.binding.txtD7;
                ActivityHelpBinding activityHelpBinding;
                int visibility;

                // Only VISIBLE hides answer 7. Any other visibility shows it and flips the arrow
                // up.
                if (answerText.getVisibility() == View.VISIBLE) {
                    // Example: answer 7 showing leads here, so the arrow turns down and the text
                    // becomes GONE; the next tap finds GONE and takes the else branch back to
                    // VISIBLE.
                    activityHelpBinding = activity.binding;
                    if (activityHelpBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityHelpBinding.img7.setImageResource(R.drawable.ic_arrow_down);
                    visibility = View.GONE;
                } else {
                    activityHelpBinding = activity.binding;
                    if (activityHelpBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityHelpBinding.img7.setImageResource(R.drawable.ic_arrow_up);
                    visibility = View.VISIBLE;
                }
                // The arrow is set before the text's visibility, so if binding were missing the
                // exception fires before the answer changes state.
                answerText.setVisibility(visibility);
                break;
            }

            default: {
                // The same start screen serves as the interstitial's host and as the callback's
                // activity, so both refer to one screen.
                StartActivity activity = (StartActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // What happens after the ad is left to StartNavigationCallback with kind 1 and this
                // activity.
                AdManager.getInstance().showInterstitial(activity, new StartNavigationCallback(1, activity));
            }
        }
    }
}
