/*
 * A plain MediaRouteButton subclass, built in code.
 */
package widget;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;

/**
 * The route button of the cast menu item; CustomMediaRouteActionProvider creates one for each
 * action view.
 */
public class CustomRouteButton extends MediaRouteButton {
    /**
     * Only this constructor exists, so the button cannot be inflated from XML, which needs a
     * Context and AttributeSet constructor.
     */
    public CustomRouteButton(Context context) {
        super(context);
    }
}
