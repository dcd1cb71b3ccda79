/*
 * Lists photo albums interleaved with ad placeholders. getItemViewType gives 0 to an AdPlaceholder
 * and 1 to anything else. onCreateViewHolder builds either an ad row, requesting its native ad at
 * once, or an album row from item_photo_album with its image, name and count views.
 * onBindViewHolder fills only album rows: the cover image through Glide, the bucket name, a count
 * label, and a PhotoVideoAlbumClickListener created with this adapter, the album and kind 0.
 */
package app.castlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import apps.casttv.screenmirroring.chromecast.R;
import apps.casttv.screenmirroring.chromecast.extras.SquareImageView;
import apps.pellavik.screenmirroring.chromecast.model.PhotoAlbum;
import apps.pellavik.screenmirroring.chromecast.admanager.AdManager;
import app.pellavik.binding.AdItemBinding;
import app.pellavik.binding.AudioAlbumItemBinding;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.viewbinding.ViewBindings;
import ads.AdPlaceholder;

import com.bumptech.glide.Glide;

import java.util.List;

public final class PhotoAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the caller's list itself, and entries that are not an AdPlaceholder must be a
     * PhotoAlbum, or the cast in onBindViewHolder fails.
     */
    public final List<Object> albums;
    public final Context context;
    public OnAlbumClickListener listener;

    public static final class AdViewHolder extends RecyclerView.ViewHolder {
        public AdViewHolder(AdItemBinding binding) {
            super(binding.root);
        }
    }

    public static final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public AudioAlbumItemBinding binding;

        public AlbumViewHolder(AudioAlbumItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public interface OnAlbumClickListener {
        void onAlbumClick(PhotoAlbum photoAlbum);
    }

    public PhotoAlbumAdapter(Context context, List<Object> list) {
        this.context = context;
        this.albums = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad rows need no binding, because their content was requested when the holder was
        // created.
        if (holder instanceof AlbumViewHolder) {
            PhotoAlbum album = (PhotoAlbum) this.albums.get(position);
            // The album's path is loaded as its cover image, and the count label is built by plain
            // concatenation, so a count of 12 reads "12 photos".
            Glide.with(this.context).load(album.getPath()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into((SquareImageView) ((AlbumViewHolder) holder).binding.imgIcon);
            ((AlbumViewHolder) holder).binding.txtFolderName.setText(album.getBucketName());
            ((AlbumViewHolder) holder).binding.txtCount.setText(album.getCount() + " photos");
            ((AlbumViewHolder) holder).binding.container.setOnClickListener(new PhotoVideoAlbumClickListener(this, album, 0));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            AdItemBinding adBinding = AdItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // The ad is requested once per created ad holder, so recycled ad rows keep their
            // current ad.
            AdManager.getInstance().showNativeAd(this.context, adBinding.adContainer, null);
            return new AdViewHolder(adBinding);
        }
        // Any view type other than 0 gets an album row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_album, parent, false);
        // id tracks the view being looked up, so the exception names the first missing child of the
        // three.
        int id = R.id.imgPhoto;
        SquareImageView squareImageView = (SquareImageView) ViewBindings.findChildViewById(view, R.id.imgPhoto);
        if (squareImageView != null) {
            ConstraintLayout layout = (ConstraintLayout) view;
            id = R.id.txtAlbum;
            AppCompatTextView albumView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.txtAlbum);
            if (albumView != null) {
                id = R.id.txtCount;
                AppCompatTextView countView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.txtCount);
                if (countView != null) {
                    // The root layout fills two slots, and the count view is passed before the
                    // album-name view in this constructor.
                    return new AlbumViewHolder(new AudioAlbumItemBinding(layout, squareImageView, layout, countView, albumView));
                }
            }
        }
        // Thrown when any of imgPhoto, txtAlbum or txtCount is absent; for example, if only
        // txtCount is missing, id has already advanced to it and the message names txtCount.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public int getItemCount() {
        return this.albums.size();
    }

    // Ad placeholders use view type 0, albums view type 1.
    @Override
    public int getItemViewType(int position) {
        Object obj = this.albums.get(position);
        if (!(obj instanceof AdPlaceholder)) {
            return 1;
        }
        return 0;
    }
}
