/*
 * Handles "previous" clicks for playlist and video screens, a help-answer toggle and the start
 * screen's click, chosen by an integer tag fixed at construction. Each branch casts the stored
 * target to the activity type it expects. The two previous-item branches step an index held on the
 * activity backwards, wrapping from 0 to the last entry of a shared list in AdConfig. They then
 * ask the activity to cast the new item, so the activity's index and the AdConfig list must
 * describe the same collection.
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
import app.pellavik.binding.ActivityHelpBinding;
import kotlin.jvm.internal.Intrinsics;
import utils.AdConfig;

public final class ActivityClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch; 0 playlist, 1 video, 2 help, anything else start screen.
     */
    public final int tag;
    /**
     * Cast per branch, so its runtime type must match the tag or onClick throws
     * ClassCastException.
     */
    public final Object target;

    public ActivityClickListener(AppCompatActivity target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (tag) {

            case 0: { // previous playlist item, wrapping around to the last one
                CastPlaylistActivity activity = (CastPlaylistActivity) target;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Example: with 5 items, index 0 becomes 5 and then 4, the last item; index 3
                // simply becomes 2. With an empty list, index 0 becomes -1.
                int index = activity.playlistIndex;
                if (index == 0) {
                    index = AdConfig.playlistItems.size();
                }
                activity.playlistIndex = index - 1;
                // The index is written before casting so castCurrentItem reads the new position
                // from the activity.
                activity.castCurrentItem(true);
                break;
            }
            case 1: { // previous video, wrapping around to the last one
                CastVideoActivity activity = (CastVideoActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Same wrap rule over AdConfig.videos: with 3 videos, index 0 becomes 2, and index
                // 2 becomes 1.
                int index = activity.currentIndex;
                if (index == 0) {
                    index = AdConfig.videos.size();
                }
                activity.currentIndex = index - 1;
                // castCurrentVideo takes no index and reads currentIndex, so the assignment above
                // must come first.
                activity.castCurrentVideo();
                break;
            }
            case 2: { // toggles an answer text and its arrow icon
                HelpActivity activity = (HelpActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView answerText = activity.binding.txtD6;
                ActivityHelpBinding activityHelpBinding;
                int visibility;
                // Only VISIBLE collapses answer 6 and turns its arrow down; INVISIBLE or GONE
                // expand it with the arrow up.
                if (answerText.getVisibility() == View.VISIBLE) {
                    activityHelpBinding = activity.binding;
                    if (activityHelpBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityHelpBinding.img6.setImageResource(R.drawable.ic_arrow_down);
                    visibility = View.GONE;
                } else {
                    activityHelpBinding = activity.binding;
                    if (activityHelpBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityHelpBinding.img6.setImageResource(R.drawable.ic_arrow_up);
                    visibility = View.VISIBLE;
                }
                answerText.setVisibility(visibility);
                break;
            }
            default: {
                StartActivity activity = (StartActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // All start-screen behaviour for this click lives in onStartClick; nothing else is
                // done here.
                activity.onStartClick();
            }
        }
    }
}
