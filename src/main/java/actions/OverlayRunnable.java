/*
 * Builds a Cast framework IntroductoryOverlay on a menu item and shows it on the activity that
 * kind selects. run casts the stored activity to its concrete type and passes it to build with
 * that screen's dismiss kind: 0 for MainActivity, 2 for PlaylistActivity. It assigns the result to
 * the activity's introOverlay and only then calls show. The dismiss listener made in build gets
 * the same host and that dismiss kind.
 */
package actions;

import android.app.Activity;
import android.view.MenuItem;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

import apps.casttv.screenmirroring.chromecast.activities.MainActivity;
import apps.casttv.screenmirroring.chromecast.activities.PlaylistActivity;

import app.ui.listeners.ActivityCallbackHandler;

/**
 * Shows the one-time "Cast to TV" overlay on a screen's cast button: kind 1 the main screen, any
 * other kind PlaylistActivity. MultiCallback2 posts it when the cast state changes; the overlay
 * stays in the activity's introOverlay until ActivityCallbackHandler hears it dismissed.
 */
public final class OverlayRunnable implements Runnable {
    public final Object activity;
    public final MenuItem menuItem;
    /**
     * Only 1 selects MainActivity; 0, 2 or any other value takes the PlaylistActivity branch.
     */
    public final int kind;

    public OverlayRunnable(Object activity, MenuItem menuItem, int kind) {
        this.activity = activity;
        this.menuItem = menuItem;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            // Throws ClassCastException if activity is not a MainActivity; the constructor does
            // not check the type.
            MainActivity mainActivity = (MainActivity) activity;
            (mainActivity.introOverlay = build(mainActivity, 0)).show();
        } else {
            PlaylistActivity playlistActivity = (PlaylistActivity) activity;
            (playlistActivity.introOverlay = build(playlistActivity, 2)).show();
        }
    }

    /** The overlay for the activity; dismissKind picks its ActivityCallbackHandler branch. */
    private IntroductoryOverlay build(Activity host, int dismissKind) {
        return new IntroductoryOverlay.Builder(host, menuItem)
                .setTitleText("Cast to TV")
                .setSingleTime()
                .setOnOverlayDismissedListener(new ActivityCallbackHandler(host, dismissKind))
                .build();
    }
}
