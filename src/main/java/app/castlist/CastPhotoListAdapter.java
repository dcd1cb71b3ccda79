/*
 * Shows a mixed list of photos and ad placeholders. getItemViewType maps each entry to 0 for an
 * AdPlaceholder or 1 otherwise. onCreateViewHolder uses that type to build either an ad row, whose
 * native ad is requested right away, or a photo row. onBindViewHolder only touches photo rows: it
 * loads the image with Glide and wires a CastItemClickListener of kind 0 so taps reach
 * OnPhotoClickListener.
 */
package app.castlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import apps.casttv.screenmirroring.chromecast.R;
import apps.casttv.screenmirroring.chromecast.extras.SquareImageView;
import apps.casttv.screenmirroring.chromecast.model.CastPhoto;
import apps.pellavik.screenmirroring.chromecast.admanager.AdManager;
import app.pellavik.binding.AdItemBinding;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.viewbinding.ViewBindings;
import app.pellavik.binding.ItemPhotoListBinding;
import ads.AdPlaceholder;

import com.bumptech.glide.Glide;

import java.util.List;

public final class CastPhotoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * This is the caller's list itself, not a copy, and every entry that is not an AdPlaceholder
     * must be a CastPhoto, or the cast in onBindViewHolder fails.
     */
    public final List<Object> items;
    public OnPhotoClickListener listener;

    public static final class AdViewHolder extends RecyclerView.ViewHolder {
        public AdViewHolder(AdItemBinding binding) {
            super(binding.root);
        }
    }

    public static final class CastPhotoListViewHolder extends RecyclerView.ViewHolder {
        public ItemPhotoListBinding binding;

        public CastPhotoListViewHolder(ItemPhotoListBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    public interface OnPhotoClickListener {
        void onPhotoClick(int position);
    }

    public CastPhotoListAdapter(Context context, List<Object> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            AdItemBinding adBinding = AdItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // The ad is requested once per created holder, and because ad rows are skipped in
            // onBindViewHolder, a recycled ad row keeps whatever it already shows.
            AdManager.getInstance().showNativeAd(this.context, adBinding.adContainer, null);
            return new AdViewHolder(adBinding);
        }
        // Any view type other than 0 gets a photo row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_list, parent, false);
        int id = R.id.imgPhoto;
        SquareImageView squareImageView = (SquareImageView) ViewBindings.findChildViewById(view, R.id.imgPhoto);
        if (squareImageView != null) {
            ConstraintLayout layout = (ConstraintLayout) view;
            return new CastPhotoListViewHolder(new ItemPhotoListBinding(layout, squareImageView, layout));
        }
        // Reached only when imgPhoto is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CastPhotoListViewHolder) {
            CastPhoto castPhoto = (CastPhoto) this.items.get(position);
            // Photos are loaded by path, and on a tap CastItemClickListener reports the photo's
            // own getPosition rather than this row index, independent of how many ad rows precede
            // it.
            Glide.with(this.context).load(castPhoto.getPath()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into((SquareImageView) ((CastPhotoListViewHolder) holder).binding.imgPhoto);
            ((CastPhotoListViewHolder) holder).binding.container.setOnClickListener(new CastItemClickListener(this, castPhoto, 0));
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    // Ad placeholders use view type 0, photos view type 1.
    @Override
    public int getItemViewType(int position) {
        return !(this.items.get(position) instanceof AdPlaceholder) ? 1 : 0;
    }
}
