/*
 * Holds the root, frame, content and list views of one list item together with its position; every
 * field is final and set once by the constructor.
 */
package app.pellavik.binding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class ListItemBinding {
    public final int position;

    public final ConstraintLayout rootLayout;

    public final FrameLayout frameLayout;

    public final ConstraintLayout contentLayout;

    public final RecyclerView recyclerView;

    /**
     * The card view argument is accepted but never stored, so no field refers to it afterwards.
     */
    public ListItemBinding(ConstraintLayout rootLayout, FrameLayout frameLayout, MaterialCardView card, ConstraintLayout contentLayout, RecyclerView recyclerView, int position) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.position = position;
    }
}
