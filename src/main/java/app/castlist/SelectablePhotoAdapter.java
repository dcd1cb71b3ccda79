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
import com.bumptech.glide.RequestBuilder;
import app.pellavik.binding.ItemCastPhotoBinding;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;

import java.util.Iterator;
import java.util.List;

/**
 * Photo strip with one selected item, marked by imgSelected. Selection changes are sent as
 * payloads so that only the mark is redrawn.
 */
public final class SelectablePhotoAdapter extends RecyclerView.Adapter<SelectablePhotoAdapter.SelectablePhotoViewHolder> {
    public final Context context;
    public final List<CastPhoto> photos;
    public OnPhotoSelectedListener listener;
    public int selectedPosition;

    /**
     * Payload values are compared by identity in the three-argument bind, which works because enum
     * constants are singletons.
     */
    public enum SelectionState {
        VISIBLE, INVISIBLE
    }

    public static final class SelectablePhotoViewHolder extends RecyclerView.ViewHolder {
        public ItemCastPhotoBinding binding;

        public SelectablePhotoViewHolder(ItemCastPhotoBinding binding) {
            super((ConstraintLayout) binding.rootView);
            this.binding = binding;
        }
    }

    public interface OnPhotoSelectedListener {
        void onPhotoSelected(int i);
    }

    /**
     * i is the initially selected index. Nothing checks that it lies within photos.
     */
    public SelectablePhotoAdapter(Context context, List<CastPhoto> list, int i) {
        this.context = context;
        this.photos = list;
        this.selectedPosition = i;
    }

    @Override
    public SelectablePhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cast_photo_view, viewGroup, false);
        // i2 tracks the id being looked up, so the thrown message names the missing child.
        int i2 = R.id.imgPhoto;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(v, R.id.imgPhoto);
        if (imageView != null) {
            i2 = R.id.imgSelected;
            AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(v, R.id.imgSelected);
            if (imageView2 != null) {
                ConstraintLayout layout = (ConstraintLayout) v;
                return new SelectablePhotoViewHolder(new ItemCastPhotoBinding(layout, imageView, imageView2, layout));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(i2)));
    }

    @Override
    public void onBindViewHolder(SelectablePhotoViewHolder holder, int position) {
        ((RequestBuilder) Glide.with(this.context).load(this.photos.get(position).getPath()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into((AppCompatImageView) holder.binding.imgPhoto);
        ((ConstraintLayout) holder.binding.container).setOnClickListener(new SelectClickListener(this, position));
        // On a full bind the mark shows only on the selected item. 0 is View.VISIBLE and 8 is
        // View.GONE.
        AppCompatImageView appCompatImageView = (AppCompatImageView) holder.binding.imgSelected;
        boolean z = true;
        if (this.selectedPosition != position) {
            z = false;
        }
        appCompatImageView.setVisibility(z ? 0 : 8);
    }

    // Selection payloads only toggle the check mark; unknown payloads are skipped.
    @Override
    public void onBindViewHolder(SelectablePhotoViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind was requested, so this falls back to the
        // two-argument bind.
        if (!payloads.isEmpty()) {
            Iterator it = payloads.iterator();
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    // Payloads can arrive merged and are applied in order, so the last selection
                    // payload decides the mark.
                    if (next != SelectionState.VISIBLE) {
                        if (next == SelectionState.INVISIBLE) {
                            AppCompatImageView appCompatImageView = (AppCompatImageView) holder.binding.imgSelected;
                            appCompatImageView.setVisibility(8);
                        } else {
                            // Any object that is not a SelectionState is skipped.
                            continue;
                        }
                    } else {
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) holder.binding.imgSelected;
                        appCompatImageView2.setVisibility(0);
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

    public final void setListener(OnPhotoSelectedListener listener) {
        this.listener = listener;
    }

    // Refreshes only the selection mark of the old and the new item.
    public final void selectPosition(int i) {
        // The old item is cleared before selectedPosition changes. If i equals the current
        // selection, VISIBLE is applied last and the mark stays.
        notifyItemRangeChanged(this.selectedPosition, 1, SelectionState.INVISIBLE);
        this.selectedPosition = i;
        notifyItemRangeChanged(i, 1, SelectionState.VISIBLE);
    }
}
