/*
 * A dismissal listener for the Cast overlay: when the framework reports the overlay dismissed,
 * onOverlayDismissed clears the activity's introOverlay field.
 */
package app.ui.callbacks;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

import apps.casttv.screenmirroring.chromecast.activities.CastVideoActivity;

/**
 * Told when the "Cast to TV" overlay of the video player is dismissed; kind 2 is that player. The
 * player then drops its overlay.
 */
public final class ActivityCallbacks implements IntroductoryOverlay.OnOverlayDismissedListener {
    public final Object target;
    public final int kind;

    public ActivityCallbacks(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onOverlayDismissed() {
        // target must be a CastVideoActivity, or this cast throws ClassCastException.
        CastVideoActivity activity = (CastVideoActivity) target;
        activity.introOverlay = null;
    }
}
