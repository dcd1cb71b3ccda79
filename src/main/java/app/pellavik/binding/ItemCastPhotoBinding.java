/*
 * A constructor-only holder for one thumbnail. It has no inflate or getRoot, so the caller finds
 * the views itself and reads rootView directly.
 */
package app.pellavik.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of a thumbnail on the photo cast screen (item_cast_photo_view): the photo and
 * the mark shown on the selected one. container is the clickable part.
 */
public final class ItemCastPhotoBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView imgPhoto;

    public final AppCompatImageView imgSelected;

    public final ConstraintLayout container;

    /**
     * imgPhoto and imgSelected share a type, so passing them in swapped order compiles but binds
     * the photo to the mark's view.
     */
    public ItemCastPhotoBinding(ConstraintLayout rootView, AppCompatImageView imgPhoto, AppCompatImageView imgSelected, ConstraintLayout container) {
        this.rootView = rootView;
        this.imgPhoto = imgPhoto;
        this.imgSelected = imgSelected;
        this.container = container;
    }
}
