/*
 * An empty view with no click action; androidx's MediaRouteButton opens a route chooser dialog
 * when tapped.
 */
package androidx.mediarouter.app;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for androidx.mediarouter's MediaRouteButton (not served here; no receiver device can be
 * had). Plain: an empty view; devices are chosen on the app's own device screen.
 */
public class MediaRouteButton extends View {
    public MediaRouteButton(Context context) {
        super(context);
    }
}
