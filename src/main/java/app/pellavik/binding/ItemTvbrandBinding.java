/*
 * A constructor-only holder for a TV brand row; getRoot returns rootView, the same view the public
 * field holds.
 */
package app.pellavik.binding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of a TV brand row (item_tvbrand). container is the clickable part.
 */
public final class ItemTvbrandBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout container;

    public final AppCompatTextView textView;

    /**
     * rootView and container are both ConstraintLayout, so swapping their order causes no compile
     * error.
     */
    public ItemTvbrandBinding(ConstraintLayout rootView, ConstraintLayout container, AppCompatTextView textView) {
        this.rootView = rootView;
        this.container = container;
        this.textView = textView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
