/*
 * Holds the image, root, content and title views of one card item; all four fields are final and
 * set once by the constructor, whose argument order (root, image, content, title) differs from the
 * field order.
 */
package app.pellavik.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardItemBinding {
    public final AppCompatImageView imageView;

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final AppCompatTextView titleView;

    public CardItemBinding(ConstraintLayout rootLayout, AppCompatImageView imageView, ConstraintLayout contentLayout, AppCompatTextView titleView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
    }
}
