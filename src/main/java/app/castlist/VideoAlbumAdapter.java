/*
 * Shows video albums and native ad slots in one RecyclerView, and reuses the audio album binding
 * class for the video album row layout. Each AdPlaceholder entry becomes an ad row that is filled
 * when it is created. Every other entry is cast to VideoAlbum on bind and shows its bucket name
 * and item count. A tap on the row builds a PhotoVideoAlbumClickListener with kind 1 around this
 * adapter and the album. The listener field holds the host's callback for album taps.
 */
package app.castlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import apps.casttv.screenmirroring.chromecast.R;
import apps.pellavik.screenmirroring.chromecast.admanager.AdManager;
import apps.pellavik.screenmirroring.chromecast.model.VideoAlbum;

import app.pellavik.binding.AdItemBinding;
import app.pellavik.binding.AudioAlbumItemBinding;

import ads.AdPlaceholder;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public final class VideoAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Each entry is either an AdPlaceholder or a VideoAlbum. A non-ad entry of another type throws
     * ClassCastException on bind.
     */
    public final List<Object> data;
    /**
     * Public and null until the host sets it.
     */
    public VideoAlbumClickListener listener;

    public interface VideoAlbumClickListener {
        void onVideoAlbumClick(VideoAlbum videoAlbum);
    }

    public VideoAlbumAdapter(Context context, List<Object> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = data.get(position);
        // Ad placeholders use view type 0, all other items 1
        if (item instanceof AdPlaceholder) {
            return 0;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The ad is requested once for each ad holder created. Binding never asks for another.
        if (viewType == 0) {
            AdItemBinding adBinding = AdItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            AdManager.getInstance().showNativeAd(
                    context,
                    adBinding.adContainer,
                    null
            );
            return new AdViewHolder(adBinding);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_video_album, parent, false);
            // item_video_album must contain imgIcon, txtCount and txtFolderName, the same ids the
            // audio album binding expects, because that binding class wraps this layout too.
            int id = R.id.imgIcon;
            AppCompatImageView imgIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);

            if (imgIcon == null) {
                // A missing child stops creation with an exception naming that id's resource.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(id)));
            }

            ConstraintLayout root = (ConstraintLayout) view;
            id = R.id.txtCount;
            AppCompatTextView txtCount = (AppCompatTextView) ViewBindings.findChildViewById(view, id);

            if (txtCount == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(id)));
            }

            id = R.id.txtFolderName;
            AppCompatTextView txtFolderName = (AppCompatTextView) ViewBindings.findChildViewById(view, id);

            if (txtFolderName == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(id)));
            }

            AudioAlbumItemBinding binding = new AudioAlbumItemBinding(root, imgIcon,
                                root, txtCount, txtFolderName);
            return new VideoAlbumHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position) {

        if (holder instanceof VideoAlbumHolder videoAlbumHolder) {
            // Reads the entry at the position argument. The count is shown as plain digits, so 7
            // gives "7".
            VideoAlbum videoAlbum = (VideoAlbum) data.get(position);
            videoAlbumHolder.binding.txtFolderName.setText(videoAlbum.getBucketName());
            videoAlbumHolder.binding.txtCount.setText(String.valueOf(videoAlbum.getCount()));
            // PhotoVideoAlbumClickListener receives kind 1 together with this adapter and the
            // album. A new listener replaces the old one on every bind.
            videoAlbumHolder.binding.container.setOnClickListener(
                    new PhotoVideoAlbumClickListener(this, videoAlbum, 1));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static final class VideoAlbumHolder
            extends RecyclerView.ViewHolder {
        /**
         * Typed as the audio album binding, because the video row is wrapped by that same class.
         */
        public AudioAlbumItemBinding binding;

        public VideoAlbumHolder(AudioAlbumItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public static final class AdViewHolder
            extends RecyclerView.ViewHolder {
        public AdViewHolder(AdItemBinding binding) {
            super(binding.root);
        }
    }
}
