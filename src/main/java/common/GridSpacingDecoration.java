/*
 * RecyclerView calls getItemOffsets for each child, and the insets come from that child's column
 * and its adapter position. The gaps between cells add up to spacing while the cells stay the same
 * width.
 */
package common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps of spacing pixels between the cells of a grid of spanCount columns; the outer edges
 * get none.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final int spanCount;

    public GridSpacingDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, keeps the offsets it was
        // given.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Each column gives up the same width in total, so the cells stay equal. A full-width row
        // (an ad) starts at column 0.
        int column = position % spanCount;
        if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            // Under a GridLayoutManager the real span index replaces position % spanCount, which
            // ad rows would shift.
            column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // Only positions below spanCount get no top gap; ad rows count in the positions, whatever
        // row an item ends up in.
        outRect.top = position < spanCount ? 0 : spacing;
    }
}
