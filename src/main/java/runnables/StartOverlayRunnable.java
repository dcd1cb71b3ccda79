/*
 * Builds and shows the Cast SDK's introductory overlay over the start screen's route menu item,
 * and wires its dismissal back to the activity.
 */
package runnables;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

import app.pellavik.ads.ActivityCallback;
import apps.casttv.screenmirroring.chromecast.activities.StartActivity;

/**
 * Shows the start screen's one-time "Cast to TV" overlay on its cast button. MultiCallback posts it
 * once the cast button is visible; the overlay stays in introOverlay until it is dismissed.
 */
public final class StartOverlayRunnable implements Runnable {
    public final StartActivity activity;

    /** The start screen's kind, 5: the only one. */
    public final int kind;

    public StartOverlayRunnable(StartActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Needs mediaRouteMenuItem to be set already, because the overlay is anchored to that
        // item.
        IntroductoryOverlay.Builder builder = new IntroductoryOverlay.Builder(activity, activity.mediaRouteMenuItem);
        builder.setTitleText("Cast to TV");
        // The Cast SDK shows a single-time overlay only once, so later runs show nothing.
        builder.setSingleTime();
        // ActivityCallback clears StartActivity's introOverlay for any id but 2, 3 and 4.
        builder.setOnOverlayDismissedListener(new ActivityCallback(activity, kind));
        (activity.introOverlay = builder.build()).show();
    }
}
