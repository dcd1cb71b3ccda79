/*
 * Handles previous-audio, previous-photo, help-answer, main-screen and start-screen clicks, chosen
 * by an integer tag fixed at construction. Each branch casts the stored target to the activity
 * type it expects. Audio stepping wraps from the first item to the last of AdConfig.castAudios,
 * while photo stepping stops at the first photo. After moving, the photo branch keeps three views
 * in line: the loaded media, both recycler lists and the selectable adapter. Only the main-screen
 * branch uses the clicked view.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import app.castlist.SelectablePhotoAdapter;
import androidx.appcompat.app.AppCompatActivity;
import apps.casttv.screenmirroring.chromecast.R;
import apps.casttv.screenmirroring.chromecast.activities.CastAudioActivity;
import apps.casttv.screenmirroring.chromecast.activities.CastPhotoActivity;
import apps.casttv.screenmirroring.chromecast.activities.HelpActivity;
import apps.casttv.screenmirroring.chromecast.activities.MainActivity;
import apps.casttv.screenmirroring.chromecast.activities.StartActivity;
import apps.pellavik.screenmirroring.chromecast.admanager.AdManager;
import app.pellavik.binding.ActivityHelpBinding;
import app.pellavik.binding.CastPhotoBinding;
import kotlin.jvm.internal.Intrinsics;
import utils.AdConfig;

/**
 * Tag 0 is previous audio, 1 previous photo, 2 help answer 2, and 3 the main screen click. Any
 * other tag releases ads and closes the start screen.
 */
public final class CastClickListener implements View.OnClickListener {

    /**
     * Chooses the branch; values other than 0 to 3 all reach the start-screen default.
     */
    public final int tag;
    /**
     * Runtime type must match the tag, otherwise onClick throws ClassCastException.
     */
    public final Object target;

    public CastClickListener(AppCompatActivity target, int tag) {
        this.tag = tag;
        this.target = target;
    }


    @Override
    public final void onClick(View view) {
        switch (tag) {

            case 0: { // previous audio, wrapping around to the last one
                CastAudioActivity activity = (CastAudioActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Example: with 4 audios, position 0 becomes 4 and then 3, the last one; position
                // 2 becomes 1.
                int index = activity.position;
                if (index == 0) {
                    index = AdConfig.castAudios.size();
                }
                activity.position = index - 1;
                // castCurrentAudio reads position from the activity, so it is called only after
                // the assignment.
                activity.castCurrentAudio();
                break;
            }

            case 1: { // previous photo, if there is one
                CastPhotoActivity activity = (CastPhotoActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Photos do not wrap: at position 0, pos is -1 and the click does nothing.
                int pos = activity.position - 1;
                if (pos >= 0) {
                    activity.position = pos;
                    // position is updated first so loading, scrolling and selection all use the
                    // new index.
                    activity.loadCurrentMedia();
                    CastPhotoBinding castPhotoBinding = activity.binding;
                    if (castPhotoBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The pager and the thumbnail strip scroll to the same index, then the adapter
                    // marks that thumbnail selected, keeping the two lists in step.
                    castPhotoBinding.recPhotoPager.scrollToPosition(activity.position);
                    CastPhotoBinding castPhotoBinding2 = activity.binding;
                    if (castPhotoBinding2 != null) {
                        castPhotoBinding2.recPhotoView.scrollToPosition(activity.position);
                        SelectablePhotoAdapter selectablePhotoAdapter = activity.castPhotoViewAdapter;
                        if (selectablePhotoAdapter != null) {
                            selectablePhotoAdapter.selectPosition(activity.position);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("castPhotoViewAdapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                }
                break;
            }

            case 2: { // toggles an answer text and its arrow icon
                HelpActivity activity = (HelpActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                if (activity.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView answerText = activity.binding.txtD2;
                ActivityHelpBinding activityHelpBinding;
                int visibility;

                // Only VISIBLE hides answer 2. INVISIBLE or GONE make it visible, with the arrow
                // pointing up.
                if (answerText.getVisibility() == View.VISIBLE) {
                    activityHelpBinding = activity.binding;
                    if (activityHelpBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityHelpBinding.img2.setImageResource(R.drawable.ic_arrow_down);
                    visibility = View.GONE;
                } else {
                    activityHelpBinding = activity.binding;
                    if (activityHelpBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityHelpBinding.img2.setImageResource(R.drawable.ic_arrow_up);
                    visibility = View.VISIBLE;
                }
                answerText.setVisibility(visibility);
                break;
            }

            case 3: {
                // The clicked view is passed on here and nowhere else, and MainActivity's static
                // handler does the rest.
                MainActivity.onViewClick((MainActivity) target, view);
                break;
            }

            default: {
                StartActivity activity = (StartActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // This is the only branch that calls release on the ad manager, and it does so
                // before the start activity finishes.
                AdManager.getInstance().release();
                activity.finish();
            }
        }
    }
}
