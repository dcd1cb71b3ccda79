package app.pellavik.binding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds root, content, frame and list views. All fields are final and set once in the
 * constructor.
 */
public final class LayoutBinding {
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final FrameLayout frameLayout;

    public final RecyclerView recyclerView;

    /**
     * Parameter order is root, content, frame, card, list, which differs from the field order.
     */
    public LayoutBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout, FrameLayout frameLayout, MaterialCardView card, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
    }
}
