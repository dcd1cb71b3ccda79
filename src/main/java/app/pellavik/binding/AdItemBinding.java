/*
 * Inflates item_ad and wraps its root card and the adContainer frame; the constructor only stores
 * what it is given.
 */
package app.pellavik.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.card.MaterialCardView;

import apps.casttv.screenmirroring.chromecast.R;

/**
 * Holds the views of an ad row (item_ad): the card and the frame the native ad goes into.
 */
public final class AdItemBinding {
    public final MaterialCardView root;

    public final FrameLayout adContainer;

    public AdItemBinding(MaterialCardView root, FrameLayout adContainer) {
        this.root = root;
        this.adContainer = adContainer;
    }

    public static AdItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false, so the returned view is always the row
        // itself while parent still supplies the layout params. If attachToParent is true and
        // parent is null, addView throws NullPointerException.
        View view = inflater.inflate(R.layout.item_ad, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new AdItemBinding((MaterialCardView) view, view.findViewById(R.id.adContainer));
    }
}
