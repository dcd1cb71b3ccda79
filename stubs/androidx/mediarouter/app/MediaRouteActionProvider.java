package androidx.mediarouter.app;

import android.content.Context;
import android.view.View;

import androidx.core.view.ActionProvider;

/**
 * Stand-in for androidx.mediarouter's MediaRouteActionProvider (not served here; no receiver device
 * can be had). Plain: the action view is the MediaRouteButton it creates.
 */
public class MediaRouteActionProvider extends ActionProvider {
    public MediaRouteActionProvider(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        // Hands back the button bare; androidx also gives it the provider's route selector and
        // dialog factory.
        return onCreateMediaRouteButton();
    }

    public MediaRouteButton onCreateMediaRouteButton() {
        return new MediaRouteButton(getContext());
    }
}
