/*
 * A constructor-only holder shared by two layouts, so it has no inflate factory and the caller
 * finds imgPhoto and container itself.
 */
package app.pellavik.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of a photo row: item_photo_list (a SquareImageView) and item_cast_photo_pager.
 * container is the clickable part.
 */
public final class ItemPhotoListBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView imgPhoto;

    public final ConstraintLayout container;

    /**
     * Stores the views as given, so a null from a missing id stays null.
     */
    public ItemPhotoListBinding(ConstraintLayout rootView, AppCompatImageView imgPhoto, ConstraintLayout container) {
        this.rootView = rootView;
        this.imgPhoto = imgPhoto;
        this.container = container;
    }
}
