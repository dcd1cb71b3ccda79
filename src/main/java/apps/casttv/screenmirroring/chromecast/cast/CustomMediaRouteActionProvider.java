/*
 * Media-route action provider that shows a CustomRouteButton in place of the stock
 * MediaRouteButton.
 */
package apps.casttv.screenmirroring.chromecast.cast;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteActionProvider;

import widget.CustomRouteButton;

import androidx.mediarouter.app.MediaRouteButton;

public final class CustomMediaRouteActionProvider extends MediaRouteActionProvider {
    public CustomMediaRouteActionProvider(Context context) {
        super(context);
    }

    @Override
    public MediaRouteButton onCreateMediaRouteButton() {
        // A new button is built from the provider's own context on each call.
        Context context = getContext();
        return new CustomRouteButton(context);
    }
}
