/*
 * Routes one click handler over five screens. The int type given at construction picks which
 * branch runs and what class target is cast to, so a mismatched pair fails with ClassCastException
 * on the first click. Types 0 and 1 hand the click to the interstitial ad flow. Types 2 and 3 step
 * the repeat mode of the playlist and video players and swap their repeat icons. Type 4 opens or
 * closes one help answer, and any other value opens a share chooser for the app's store page. Each
 * branch writes only into its own activity and keeps nothing between clicks.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import apps.casttv.screenmirroring.chromecast.R;
import apps.casttv.screenmirroring.chromecast.activities.CastAudioActivity;
import apps.casttv.screenmirroring.chromecast.activities.CastPhotoActivity;
import apps.casttv.screenmirroring.chromecast.activities.CastPlaylistActivity;
import apps.casttv.screenmirroring.chromecast.activities.CastVideoActivity;
import apps.casttv.screenmirroring.chromecast.activities.HelpActivity;
import apps.casttv.screenmirroring.chromecast.activities.StartActivity;
import apps.pellavik.screenmirroring.chromecast.admanager.AdManager;
import app.pellavik.binding.ActivityHelpBinding;
import app.pellavik.binding.CastPlaylistBinding;
import app.pellavik.binding.CastVideoBinding;
import enums.EnumUnboxing;
import utils.AdConfig;

/**
 * Holds only the branch selector and one activity, so each instance serves exactly one screen.
 */
public final class ActionClickListener2
    implements android.view.View.OnClickListener
{

    /**
     * The type and the activity class must agree as onClick expects. 0 needs CastAudioActivity, 1
     * CastPhotoActivity, 2 CastPlaylistActivity, 3 CastVideoActivity, 4 HelpActivity, and anything
     * else StartActivity.
     */
    public ActionClickListener2(AppCompatActivity activity, int type)
    {
        this.type = type;
        this.target = activity;
    }

    @Override
    public final void onClick(View view)
    {
        switch (type)
        {
        case 0:
            {
            CastAudioActivity activity = (CastAudioActivity)target;
            // A null activity makes this check throw before any ad call is made.
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // The audio screen's action runs only through the ad flow, and CastAudioCallbacks
            // receives the outcome.
            AdManager.getInstance().showInterstitial(activity, new CastAudioCallbacks(activity));
            return;
            }

        case 1:
            {
            CastPhotoActivity activity = (CastPhotoActivity)target;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // Same ad flow as type 0, with CastPhotoAdListener receiving the outcome for the photo
            // screen.
            AdManager.getInstance().showInterstitial(activity, new CastPhotoAdListener(activity));
            return;
            }

        case 2:
            {
            CastPlaylistActivity activity = (CastPlaylistActivity)target;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // Cycle the repeat mode: repeat one -> shuffle -> repeat all -> repeat one
            int mode = EnumUnboxing.ordinal(activity.playMode);
            // EnumUnboxing.ordinal gives the index tested here. Index 0 stores 2, index 1
            // stores 3, and any other index stores 1.
            if (mode != 0)
            {
                if (mode != 1)
                {
                    activity.playMode = 1;
                    CastPlaylistBinding binding = activity.binding;
                    // The mode is written before the binding is checked. If the click comes before
                    // the activity has set its binding, the throw leaves playMode changed but the
                    // icon and toast unchanged.
                    if (binding == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AppCompatImageView repeatButton = binding.repeatButton;
                    repeatButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_repeat_all));
                    AdConfig.showToast(activity, "Repeal all");
                } else
                {
                    activity.playMode = 3;
                    CastPlaylistBinding binding = activity.binding;
                    if (binding == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AppCompatImageView repeatButton = binding.repeatButton;
                    repeatButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_shuffle));
                    AdConfig.showToast(activity, "Shuffle");
                }
            } else
            {
                // Example: a click with playMode at index 0 stores 2, sets the button to
                // ic_repeat_one and shows a toast.
                activity.playMode = 2;
                CastPlaylistBinding binding = activity.binding;
                if (binding == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatImageView repeatButton = binding.repeatButton;
                repeatButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_repeat_one));
                AdConfig.showToast(activity, "Repeal one");
            }
            return;
            }

        case 3:
            {
            // Mirrors type 2 step for step on the video screen's playbackMode and binding, so a
            // change to one cycle has to be repeated in the other.
            CastVideoActivity activity = (CastVideoActivity)target;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // Cycle the repeat mode: repeat one -> shuffle -> repeat all -> repeat one
            int mode = EnumUnboxing.ordinal(activity.playbackMode);
            if (mode != 0)
            {
                if (mode != 1)
                {
                    activity.playbackMode = 1;
                    CastVideoBinding binding = activity.binding;
                    if (binding == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AppCompatImageView repeatButton = binding.repeatButton;
                    repeatButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_repeat_all));
                    AdConfig.showToast(activity, "Repeal all");
                } else
                {
                    activity.playbackMode = 3;
                    CastVideoBinding binding = activity.binding;
                    if (binding == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AppCompatImageView repeatButton = binding.repeatButton;
                    repeatButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_shuffle));
                    AdConfig.showToast(activity, "Shuffle");
                }
            } else
            {
                activity.playbackMode = 2;
                CastVideoBinding binding = activity.binding;
                if (binding == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatImageView repeatButton = binding.repeatButton;
                repeatButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_repeat_one));
                AdConfig.showToast(activity, "Repeal one");
            }
            return;
            }

        case 4:
            {
            HelpActivity activity = (HelpActivity)target;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // A missing binding throws here, before the visibility is read, so nothing on screen
            // changes.
            ActivityHelpBinding binding = activity.binding;
            if (binding == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView answerText = binding.txtD5;
            // Each click toggles the answer between VISIBLE and GONE and flips the arrow to match.
            int visibility = answerText.getVisibility();
            ActivityHelpBinding currentBinding = activity.binding;
            int newVisibility;
            // Only VISIBLE counts as open. INVISIBLE and GONE both lead to expanding, so the first
            // click on a hidden answer shows it.
            if (visibility == View.VISIBLE)
            {
                if (currentBinding == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                currentBinding.img5.setImageResource(R.drawable.ic_arrow_down);
                newVisibility = View.GONE;
            } else
            {
                if (currentBinding == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                currentBinding.img5.setImageResource(R.drawable.ic_arrow_up);
                newVisibility = View.VISIBLE;
            }
            // Visibility is applied after the arrow is set, so a binding failure above leaves the
            // answer text as it was.
            answerText.setVisibility(newVisibility);
            return;
            }

        default:
            {
            StartActivity activity = (StartActivity)target;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // Any exception while building the intent or launching the chooser is caught and
            // dropped, so the click then shows nothing.
            try
            {
                // The body carries a store link built from the running package name, and the
                // subject is the app name from resources.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT,
                        "\nDownload Free application\n\n"
                        + Intrinsics.stringPlus("http://play.google.com/store/apps/details?id=", activity.getPackageName())
                        + "\n\n ");
                // createChooser shows the system picker under the given title on every click
                // rather than a remembered default app.
                activity.startActivity(Intent.createChooser(intent, "Choose One"));
            }
            catch (Exception exception) { }
            return;
            }
        }
    }

    /**
     * Picks the branch in onClick and stays fixed for the listener's life.
     */
    public final int type;
    /**
     * Stored as Object and cast in each branch, so its real class must match type.
     */
    public final Object target;
}
