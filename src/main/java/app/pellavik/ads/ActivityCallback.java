/*
 * Bundles several callback interfaces into one object whose target and id, fixed at construction,
 * decide what each callback acts on. navigateFromSplash moves a splash activity on to the start
 * screen, onOverlayDismissed clears the intro overlay of the activity picked by id,
 * onCastStateChanged reacts to cast availability on a photo list screen, and a() fetches a
 * writable database from its target. Each method casts target to the type it expects, so a target
 * of another type fails with ClassCastException when that method runs.
 */
package app.pellavik.ads;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import app.ui.listeners.CastMenuRunnable;
import app.ui.tasks.ActivityTask;

import apps.casttv.screenmirroring.chromecast.activities.AudioAlbumActivity;
import apps.casttv.screenmirroring.chromecast.activities.CastPlaylistActivity;
import apps.casttv.screenmirroring.chromecast.activities.PhotoListActivity;
import apps.casttv.screenmirroring.chromecast.activities.SplashActivity;
import apps.casttv.screenmirroring.chromecast.activities.StartActivity;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.SessionManager;

public final class ActivityCallback implements IntroductoryOverlay.OnOverlayDismissedListener, CastStateListener, x6.t.d_2, qc.r.a_2 {
    /**
     * Chooses the branch of onOverlayDismissed: 2 and 3 select the audio album and playlist
     * activities, and any other value selects the start activity.
     */
    public final int id;
    /**
     * Untyped receiver of every callback; its required type depends on which interface method is
     * invoked.
     */
    public final Object target;

    public ActivityCallback(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    public final void navigateFromSplash() {
        SplashActivity splashActivity = (SplashActivity) this.target;
        CastContext castContext = splashActivity.castContext;
        // A null cast context or session manager is treated the same as having no current session.
        SessionManager sessionManager = castContext != null ? castContext.getSessionManager() : null;
        if ((sessionManager != null ? sessionManager.getCurrentCastSession() : null) == null) {
            Intent intent = new Intent(splashActivity, StartActivity.class);
            // Only when no cast session is current does the start screen get fromSplash set to
            // true; in both branches the same ActivityTask is posted 500 ms later on the main
            // looper.
            intent.putExtra("fromSplash", true);
            splashActivity.startActivity(intent);
            new Handler(Looper.getMainLooper()).postDelayed(new ActivityTask(splashActivity, 3), 500);
            return;
        }
        splashActivity.startActivity(new Intent(splashActivity, StartActivity.class));
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityTask(splashActivity, 3), 500);
    }

    @Override
    public final void onOverlayDismissed() {
        switch (this.id) {
            case 2:
                AudioAlbumActivity audioAlbumActivity = (AudioAlbumActivity) this.target;
                audioAlbumActivity.introOverlay = null;
                return;
            case 3:
                CastPlaylistActivity castPlaylistActivity = (CastPlaylistActivity) this.target;
                castPlaylistActivity.introOverlay = null;
                return;
            default:
                StartActivity startActivity = (StartActivity) this.target;
                startActivity.introOverlay = null;
                return;
        }
    }

    @Override
    public final void onCastStateChanged(int state) {
        PhotoListActivity photoListActivity = (PhotoListActivity) this.target;
        // With no devices available nothing happens.
        if (state != CastState.NO_DEVICES_AVAILABLE) {
            IntroductoryOverlay overlay = photoListActivity.introOverlay;
            if (overlay != null) {
                overlay.remove();
            }
            MenuItem menuItem = photoListActivity.mediaRouteMenuItem;
            // A missing or hidden menu item is folded to null, so only a visible item gets the
            // posted runnable.
            if (!(menuItem != null ? menuItem.isVisible() : false)) {
                menuItem = null;
            }
            if (menuItem != null) {
                new Handler(Looper.getMainLooper()).post(new CastMenuRunnable(photoListActivity, menuItem, 0));
            }
        }
    }

    @Override
    public final Object a() {
        return ((x6.a0_2) this.target).getWritableDatabase();
    }
}
