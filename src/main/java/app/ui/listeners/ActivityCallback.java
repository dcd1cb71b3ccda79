/*
 * One object answers three unrelated callbacks, and each one casts the held target to a different
 * type. Which method can be called safely therefore depends on what the constructor received. An
 * activity result may open cast video on the recent video screen, and a dismissed intro overlay
 * clears the album screen's overlay field. e(name, bundle) passes both arguments unchanged to the
 * target's b field.
 */
package app.ui.listeners;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import apps.casttv.screenmirroring.chromecast.activities.RecentVideoActivity;
import apps.casttv.screenmirroring.chromecast.activities.VideoAlbumActivity;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

public final class ActivityCallback implements ActivityResultCallback, IntroductoryOverlay.OnOverlayDismissedListener, ob.a_2 {
    /**
     * Cast to RecentVideoActivity, VideoAlbumActivity or mb.a_2 depending on which callback fires.
     * A wrong type throws ClassCastException.
     */
    public final Object target;

    public ActivityCallback(Object target) {
        this.target = target;
    }

    @Override // ActivityResultCallback
    public void onActivityResult(Object result) {
        RecentVideoActivity recentVideoActivity = (RecentVideoActivity) this.target;
        ActivityResult activityResult = (ActivityResult) result;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recentVideoActivity, "this$0");
        // Only Activity.RESULT_OK opens the cast video. Any other
        // result leaves the screen as it is.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            // The true argument is fixed here. The result's data intent is not read.
            recentVideoActivity.openCastVideo(true);
        }
    }

    @Override // IntroductoryOverlay.OnOverlayDismissedListener
    public void onOverlayDismissed() {
        VideoAlbumActivity videoAlbumActivity = (VideoAlbumActivity) this.target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoAlbumActivity, "this$0");
        // Clears the stored reference once the user dismisses the overlay, so the field no longer
        // points at a shown overlay.
        videoAlbumActivity.introductoryOverlay = null;
    }

    @Override // ob.a_2
    public void e(String name, Bundle bundle) {
        ((mb.a_2) this.target).b.e(name, bundle);
    }
}
