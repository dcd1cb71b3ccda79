package apps.casttv.screenmirroring.chromecast.cast;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteActionProvider;

import widget.CustomRouteButton;

import k1.a_2;

public final class CustomMediaRouteActionProvider extends MediaRouteActionProvider {
    public CustomMediaRouteActionProvider(Context context) {
        super(context);
    }

    /**
     * Every route button this provider creates is a CustomRouteButton built on the inherited
     * Context.
     */
    @Override
    public a_2 i() {
        Context context = this.a;
        return new CustomRouteButton(context);
    }
}
