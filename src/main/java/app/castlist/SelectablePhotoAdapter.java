/*
 * Shows photos with a single selection mark. A full bind loads the image through Glide, attaches a
 * SelectClickListener for that position, and shows the mark only where position equals
 * selectedPosition. selectPosition then updates the mark by posting SelectionState payloads for
 * the old and new rows. The payload overload of onBindViewHolder handles these by toggling
 * imgSelected without reloading the image.
 */
package app.castlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import apps.casttv.screenmirroring.chromecast.R;
import apps.casttv.screenmirroring.chromecast.model.CastPhoto;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.pellavik.binding.ItemCastPhotoBinding;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;

import java.util.Iterator;
import java.util.List;

public final class SelectablePhotoAdapter extends RecyclerView.Adapter<SelectablePhotoAdapter.SelectablePhotoViewHolder> {
    public final Context context;
    public final List<CastPhoto> photos;
    public OnPhotoSelectedListener listener;
    /**
     * Index of the marked photo, set by the constructor and by selectPosition, and read by full
     * binds and by SelectClickListener.
     */
    public int selectedPosition;

    /**
     * Payload values posted by selectPosition; the payload bind compares them by identity, which
     * works because enum constants are single instances.
     */
    public enum SelectionState {
        VISIBLE, INVISIBLE
    }

    public static final class SelectablePhotoViewHolder extends RecyclerView.ViewHolder {
        public ItemCastPhotoBinding binding;

        public SelectablePhotoViewHolder(ItemCastPhotoBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    public interface OnPhotoSelectedListener {
        void onPhotoSelected(int position);
    }

    /**
     * selectedPosition is the initially selected index. Nothing checks that it lies within photos.
     */
    public SelectablePhotoAdapter(Context context, List<CastPhoto> list, int selectedPosition) {
        this.context = context;
        this.photos = list;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public SelectablePhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cast_photo_view, parent, false);
        // id tracks the view being looked up, so the thrown message names the missing child.
        int id = R.id.imgPhoto;
        AppCompatImageView photoView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgPhoto);
        if (photoView != null) {
            id = R.id.imgSelected;
            AppCompatImageView selectedView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgSelected);
            if (selectedView != null) {
                ConstraintLayout layout = (ConstraintLayout) view;
                // The root ConstraintLayout fills the first and last binding slots, around the
                // photo and mark views.
                return new SelectablePhotoViewHolder(new ItemCastPhotoBinding(layout, photoView, selectedView, layout));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onBindViewHolder(SelectablePhotoViewHolder holder, int position) {
        Glide.with(this.context).load(this.photos.get(position).getPath()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.binding.imgPhoto);
        // The listener keeps the position from this full bind, because payload binds do not
        // replace it.
        holder.binding.container.setOnClickListener(new SelectClickListener(this, position));
        // On a full bind the mark shows only on the selected item.
        AppCompatImageView selectedView = holder.binding.imgSelected;
        boolean selected = true;
        if (this.selectedPosition != position) {
            selected = false;
        }
        // GONE rather than INVISIBLE, matching the payload path, so an unselected item's mark
        // takes no layout space.
        selectedView.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    // Selection payloads only toggle the check mark; unknown payloads are skipped.
    @Override
    public void onBindViewHolder(SelectablePhotoViewHolder holder, int position, List<Object> payloads) {
        // RecyclerView passes an empty payload list for a plain change, which falls through to the
        // full bind.
        if (!payloads.isEmpty()) {
            Iterator it = payloads.iterator();
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    // Payloads are applied in order, so the last selection state wins; for
                    // example, INVISIBLE followed by VISIBLE on one item leaves the mark shown.
                    if (next != SelectionState.VISIBLE) {
                        if (next == SelectionState.INVISIBLE) {
                            holder.binding.imgSelected.setVisibility(View.GONE);
                        } else {
                            // Any other payload object leaves the item as it is.
                            continue;
                        }
                    } else {
                        holder.binding.imgSelected.setVisibility(View.VISIBLE);
                    }
                } else {
                    return;
                }
            }
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return this.photos.size();
    }

    /**
     * Until a listener is set, taps still move the mark but nothing is reported.
     */
    public final void setListener(OnPhotoSelectedListener listener) {
        this.listener = listener;
    }

    // Refreshes only the selection mark of the old and the new item.
    public final void selectPosition(int position) {
        // The old item is cleared before selectedPosition changes. If position equals the current
        // selection, VISIBLE is applied last and the mark stays.
        notifyItemRangeChanged(this.selectedPosition, 1, SelectionState.INVISIBLE);
        this.selectedPosition = position;
        // Example: with photo 2 selected, tapping photo 5 sends INVISIBLE to row 2 and VISIBLE to
        // row 5, and the listener then receives 5.
        notifyItemRangeChanged(position, 1, SelectionState.VISIBLE);
    }
}
