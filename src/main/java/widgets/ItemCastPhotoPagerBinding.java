/*
 * Gives one photo pager page typed references to its root, its image view and its container.
 */
package widgets;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of one page of the photo cast screen's pager (item_cast_photo_pager): the
 * full-size photo.
 */
public final class ItemCastPhotoPagerBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView imgPhoto;
    public final ConstraintLayout container;

    /**
     * Stores the views as passed; nothing checks that they belong to one page.
     */
    public ItemCastPhotoPagerBinding(ConstraintLayout rootView, AppCompatImageView imgPhoto, ConstraintLayout container) {
        this.rootView = rootView;
        this.imgPhoto = imgPhoto;
        this.container = container;
    }
}
