/*
 * Moves the adapter's selection to the position fixed at bind time, then reports
 * adapter.selectedPosition to any registered OnPhotoSelectedListener; selectPosition has just set
 * it to that same value.
 */
package app.castlist;

import android.view.View;

public final class SelectClickListener implements View.OnClickListener {
    public final SelectablePhotoAdapter adapter;
    public final int position;

    public SelectClickListener(SelectablePhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.selectPosition(position);
        SelectablePhotoAdapter.OnPhotoSelectedListener onPhotoSelectedListener = adapter.listener;
        if (onPhotoSelectedListener != null) {
            onPhotoSelectedListener.onPhotoSelected(adapter.selectedPosition);
        }
    }
}
