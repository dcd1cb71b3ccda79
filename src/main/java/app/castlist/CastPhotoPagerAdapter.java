/*
 * Feeds a pager with photo pages. onCreateViewHolder inflates item_cast_photo_pager and requires
 * its imgPhoto child, and onBindViewHolder starts a Glide load for the photo at that position. No
 * click handling or view types are involved, and the page count is simply the size of photos.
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
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;

import java.util.List;

import widgets.ItemCastPhotoPagerBinding;

/**
 * One photo per page, loaded through Glide by path with DiskCacheStrategy.AUTOMATIC. Unlike the list
 * adapters, it has no ad placeholders, so position indexes photos directly.
 */
public final class CastPhotoPagerAdapter extends RecyclerView.Adapter<CastPhotoPagerAdapter.CastPhotoPagerViewHolder> {
    public final Context context;
    /**
     * Stored as passed, so later changes by the caller show up only after a notify call on this
     * adapter.
     */
    public final List<CastPhoto> photos;

    public static final class CastPhotoPagerViewHolder extends RecyclerView.ViewHolder {
        public ItemCastPhotoPagerBinding binding;

        public CastPhotoPagerViewHolder(ItemCastPhotoPagerBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    public CastPhotoPagerAdapter(Context context, List<CastPhoto> list) {
        this.context = context;
        this.photos = list;
    }

    @Override
    public CastPhotoPagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cast_photo_pager, parent, false);
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgPhoto);
        if (imageView != null) {
            ConstraintLayout layout = (ConstraintLayout) view;
            // The root ConstraintLayout is handed to the binding twice, alongside the image view.
            return new CastPhotoPagerViewHolder(new ItemCastPhotoPagerBinding(layout, imageView, layout));
        }
        // With only one required child, the error can name imgPhoto directly.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.imgPhoto)));
    }

    @Override
    public void onBindViewHolder(CastPhotoPagerViewHolder holder, int position) {
        // A recycled page gets a fresh load into the same image view, and Glide clears the earlier
        // request for that target, so an old photo does not land on the new page.
        Glide.with(this.context).load(this.photos.get(position).getPath()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.binding.imgPhoto);
    }

    @Override
    public int getItemCount() {
        return this.photos.size();
    }
}
