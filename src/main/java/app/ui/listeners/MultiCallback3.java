/*
 * Serves three callback roles for several screens: it handles an activity result, a dismissed
 * introductory overlay and a Cast state change. The host activity is stored as an Object, and the
 * int type picks the activity class it is cast to in each callback, so the type must match the
 * host or the cast fails. The overlay and cast-state handlers read and clear overlay and menu
 * fields that belong to the host activity.
 */
package app.ui.listeners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;

import apps.casttv.screenmirroring.chromecast.activities.CastAudioActivity;
import apps.casttv.screenmirroring.chromecast.activities.HelpActivity;
import apps.casttv.screenmirroring.chromecast.activities.PhotoListActivity;
import apps.casttv.screenmirroring.chromecast.activities.PlaylistNameActivity;
import apps.casttv.screenmirroring.chromecast.activities.RecentVideoActivity;
import apps.casttv.screenmirroring.chromecast.activities.VideoListActivity;
import androidx.appcompat.app.AppCompatActivity;

public final class MultiCallback3 implements CastStateListener, IntroductoryOverlay.OnOverlayDismissedListener, ActivityResultCallback {
    public final int type;
    public final Object target;

    public MultiCallback3(AppCompatActivity host, int type) {
        this.type = type;
        this.target = host;
    }

    @Override
    public void onActivityResult(Object o) {
        // The result callback ignores the type, so the host must be a PhotoListActivity whatever
        // type was given.
        PhotoListActivity activity = (PhotoListActivity) target;
        ActivityResult result = (ActivityResult) o;
        // The photo opens only on RESULT_OK. A cancelled result leaves the list as it was.
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.openCastPhoto(true);
        }
    }

    @Override
    public void onOverlayDismissed() {
        // The host drops its reference to the dismissed overlay. Type 1 means HelpActivity, 4
        // means RecentVideoActivity and any other value means VideoListActivity.
        switch (type) {
            case 1:
                ((HelpActivity) target).introOverlay = null;
                return;
            case 4:
                ((RecentVideoActivity) target).introductoryOverlay = null;
                return;
            default:
                ((VideoListActivity) target).introductoryOverlay = null;
                return;
        }
    }

    @Override
    public void onCastStateChanged(int castState) {
        // Type 0 serves CastAudioActivity and any other type serves PlaylistNameActivity, and both
        // branches run the same steps on their own activity's fields.
        switch (type) {
            case 0: {
                CastAudioActivity activity = (CastAudioActivity) target;
                // Nothing happens while no Cast devices are available. Any other state removes a
                // shown overlay and, if the media-route item is visible, queues a runnable for it.
                if (castState != CastState.NO_DEVICES_AVAILABLE) {
                    IntroductoryOverlay overlay = activity.introOverlay;
                    if (overlay != null) {
                        overlay.remove();
                    }
                    MenuItem item = activity.mediaRouteMenuItem;
                    if (item != null && item.isVisible()) {
                        // Posting to the main looper runs the runnable after this callback
                        // returns, not inside it.
                        new Handler(Looper.getMainLooper()).post(new ActionRunnable2(activity, item, 0));
                    }
                }
                return;
            }
            default: {
                PlaylistNameActivity activity = (PlaylistNameActivity) target;
                if (castState != CastState.NO_DEVICES_AVAILABLE) {
                    IntroductoryOverlay overlay = activity.introductoryOverlay;
                    if (overlay != null) {
                        overlay.remove();
                    }
                    MenuItem item = activity.mediaRouteMenuItem;
                    if (item != null && item.isVisible()) {
                        new Handler(Looper.getMainLooper()).post(new CastMenuRunnable(activity, item, 1));
                    }
                }
                return;
            }
        }
    }
}
