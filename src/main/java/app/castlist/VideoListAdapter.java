/*
 * Lists videos mixed with native ad slots. A video row shows the name, a duration string from
 * AdConfig.formatDuration, and a thumbnail that Glide loads from the video's path. A tap on the
 * row is handled by CastItemClickListener and a tap on the more-button by
 * PlaylistMenuClickListener, both with kind 1. Ad rows get their native ad when the holder is
 * made. The public listener field holds the host's callbacks: a position click and an
 * add-to-playlist action.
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
import apps.casttv.screenmirroring.chromecast.model.CastVideo;

import app.pellavik.binding.AdItemBinding;
import app.pellavik.binding.ViewStateHolder;

import utils.AdConfig;
import ads.AdPlaceholder;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public final class VideoListAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Non-ad entries must be CastVideo, since binding casts every one of them.
     */
    public final List<Object> data;
    /**
     * Null until the host assigns it.
     */
    public VideoListClickListener listener;

    public interface VideoListClickListener {
        void onPositionClick(int position);

        void onVideoMenuAdd(CastVideo castVideo);
    }

    public VideoListAdapter(Context context, List<Object> data) {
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
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {

        // The native ad is requested once for each created ad holder. Binding an ad row does
        // nothing.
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
            View rootView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_video_list, parent, false);

            int id = R.id.imgMore;
            AppCompatImageView imgMore = (AppCompatImageView) ViewBindings.findChildViewById(
                    rootView, id);
            // item_video_list must have imgMore, imgThumb, txtDuration and txtName. A missing one
            // stops creation with an exception naming its resource.
            if (imgMore == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(id)));
            }

            id = R.id.imgThumb;
            AppCompatImageView imgThumb = (AppCompatImageView) ViewBindings.findChildViewById(
                    rootView, id);
            if (imgThumb == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(id)));
            }

            ConstraintLayout root = (ConstraintLayout) rootView;
            id = R.id.txtDuration;
            AppCompatTextView txtDuration = (AppCompatTextView) ViewBindings.findChildViewById(
                    rootView, id);
            if (txtDuration == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(id)));
            }

            id = R.id.txtName;
            AppCompatTextView txtName = (AppCompatTextView) ViewBindings.findChildViewById(
                    rootView, id);
            if (txtName == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(id)));
            }

            // The binding stores views in generic slots. Binding casts listView and labelView to
            // text views, tertiaryView and secondaryView to image views, and primaryView and
            // containerView to ConstraintLayout, so the argument order here must line up with
            // those casts.
            ViewStateHolder binding = new ViewStateHolder(root,
                                imgMore, imgThumb, root, txtDuration, txtName);
            return new VideoListHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position) {

        if (holder instanceof VideoListHolder) {
            // Reads the entry at the position argument.
            CastVideo castVideo = (CastVideo)data.get(position);
            VideoListHolder videoListHolder = (VideoListHolder)holder;
            ((AppCompatTextView) videoListHolder.binding.listView).setText(castVideo.getName());
            ((AppCompatTextView) videoListHolder.binding.labelView).setText(
                    AdConfig.formatDuration(castVideo.getDuration()));
            // Glide.with(context) ties the load to the adapter's context. Calling into() on a
            // recycled image view replaces any load still pending for its previous video. The
            // result is cached on disk under DiskCacheStrategy.ALL.
            Glide
                    .with(context)
                    .load(castVideo.getPath())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into((AppCompatImageView) videoListHolder.binding.tertiaryView);
            ((ConstraintLayout) videoListHolder.binding.containerView).setOnClickListener(
                    new CastItemClickListener(this, castVideo, 1));
            ((AppCompatImageView) videoListHolder.binding.secondaryView).setOnClickListener(
                    new PlaylistMenuClickListener(this, holder, 1));

        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static final class VideoListHolder
            extends RecyclerView.ViewHolder {
        public ViewStateHolder binding;

        public VideoListHolder(ViewStateHolder binding) {
            // itemView is primaryView cast back to ConstraintLayout, so that slot must hold the
            // row's root.
            super((ConstraintLayout) binding.primaryView);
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
