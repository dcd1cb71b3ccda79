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

/**
 * tag picks the action and fixes which activity target must be. Tags 0 to 2 have their own cases,
 * and every other tag runs the start-screen click.
 */
public final class ActivityClickListener implements View.OnClickListener {

    public final int tag;
    public final Object target;

    public ActivityClickListener(AppCompatActivity target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (tag) {

            case 0: { // previous playlist item, wrapping around to the last one
                CastPlaylistActivity this$0 = (CastPlaylistActivity) target;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                int index = this$0.playlistIndex;
                // Going back from 0 wraps to size − 1, so with 4 items, 0 becomes 3. An empty list
                // leaves the index at −1.
                if (index == 0) {
                    index = AdConfig.playlistItems.size();
                }
                this$0.playlistIndex = index - 1;
                this$0.castCurrentItem(true);
                break;
            }
            case 1: { // previous video, wrapping around to the last one
                CastVideoActivity this$0 = (CastVideoActivity) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                int index1 = this$0.currentIndex;
                // Same wrap as the playlist: with 5 videos, index 0 becomes 4, and an empty list
                // gives −1.
                if (index1 == 0) {
                    index1 = AdConfig.videos.size();
                }
                this$0.currentIndex = index1 - 1;
                this$0.castCurrentVideo();
                break;
            }
            case 2: { // toggles an answer text and its arrow icon
                HelpActivity this$0 = (HelpActivity) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Throws if binding was never initialised. Each branch repeats the check before
                // touching the arrow.
                if (this$0.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView tv = this$0.binding.txtD6;
                ActivityHelpBinding activityHelpBinding;
                int i;
                // Only VISIBLE hides the text. INVISIBLE or GONE both make it visible, and the
                // arrow flips to match.
                if (tv.getVisibility() == View.VISIBLE) {
                    activityHelpBinding = this$0.binding;
                    if (activityHelpBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityHelpBinding.img6.setImageResource(R.drawable.ic_arrow_down);
                    i = View.GONE;
                } else {
                    activityHelpBinding = this$0.binding;
                    if (activityHelpBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityHelpBinding.img6.setImageResource(R.drawable.ic_arrow_up);
                    i = View.VISIBLE;
                }
                tv.setVisibility(i);
                break;
            }
            // Any tag other than 0 to 2 lands here.
            default: {
                StartActivity this$0 = (StartActivity) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.onStartClick();
            }
        }
    }
}
