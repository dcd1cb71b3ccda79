package app.pellavik.binding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds root, frame, content and list views. Fields are final and set once; the card view
 * argument is not stored.
 */
public final class ContentBinding {

    public final ConstraintLayout rootLayout;

    public final FrameLayout frameLayout;

    public final ConstraintLayout contentLayout;

    public final RecyclerView recyclerView;

    public ContentBinding(ConstraintLayout rootLayout, FrameLayout frameLayout, MaterialCardView card, ConstraintLayout contentLayout, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }
}
