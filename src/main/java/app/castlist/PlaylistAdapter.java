/*
 * Backs a RecyclerView of playlist entries. onCreateViewHolder inflates item_playlist, checks that
 * each required child exists and wraps them in a ViewStateHolder. onBindViewHolder fills a holder
 * from the entry at the holder's adapter position. Video entries get a Glide thumbnail, while
 * other entries have any earlier load on that ImageView cleared. Every entry shows its formatted
 * duration and file name. Row clicks and button clicks go to separate listener objects built from
 * this adapter and the holder. items and listener are public fields that callers set directly.
 */
package app.castlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import apps.casttv.screenmirroring.chromecast.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.pellavik.binding.ViewStateHolder;
import utils.AdConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PlaylistAdapter
        extends RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder> {

    /**
     * Implemented by the screen that owns the list: onRemove receives the entry itself, and
     * onItemSelected receives an index.
     */
    public interface PlaylistListener {

        public void onRemove(app.cast.data.Playlist item);

        public void onItemSelected(int index);

    }

    public static final class PlaylistViewHolder
            extends RecyclerView.ViewHolder {

        public ViewStateHolder binding;

        // constructor

        public PlaylistViewHolder(

            ViewStateHolder binding

        ) {
            super((View) binding.primaryView);
            this.binding = binding;
        }
    }

    public final Context context;

    // public properties

    public PlaylistListener listener;
    /**
     * Starts as an empty list and is read on every count and bind, so it must not be set to null,
     * and changes need a RecyclerView notify call to keep positions in step.
     */
    public List<app.cast.data.Playlist> items;

    // methods

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final PlaylistViewHolder holder, int position) {

        // The entry comes from the holder's adapter position, not the position argument. The name
        // shown later is only the last path segment, so "/sdcard/Movies/clip.mp4" is displayed as
        // "clip.mp4".
        app.cast.data.Playlist item = items.get(holder.getAdapterPosition());
        // Thumbnails are only loaded for video entries
        if (kotlin.jvm.internal.Intrinsics.areEqual(item.type, "video")) {
            // DiskCacheStrategy.ALL keeps both the source and the decoded image on disk, so
            // scrolling back to a row reuses the cached thumbnail.
            Glide
                    .with(context)
                    .load(item.path)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into((ImageView) holder.binding.tertiaryView);
        } else {
            // A recycled holder may still show a video's thumbnail.
            Glide.with(context).clear((ImageView) holder.binding.tertiaryView);
        }
        ((AppCompatTextView) holder.binding.labelView).setText(AdConfig.formatDuration(item.duration));
        ((AppCompatTextView) holder.binding.listView).setText(new File(item.path).getName());

        ((View) holder.binding.containerView).setOnClickListener(new PlaylistMenuClickListener(this, holder, 0));

        ((View) holder.binding.secondaryView).setOnClickListener(new PlaylistButtonClickListener(this, holder));

    }

    @Override
    public PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_playlist, parent, false);
        // id always holds the view being looked up, so the throw below names the first missing
        // one; for example, if imgThumb is absent, id is R.id.imgThumb when control reaches it.
        int id = R.id.imgMore;
        AppCompatImageView moreView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgMore);
        if (moreView != null) {
            id = R.id.imgThumb;
            AppCompatImageView thumbView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgThumb);
            if (thumbView != null) {
                // The inflated root itself is cast to ConstraintLayout; a layout with a different
                // root type would throw ClassCastException here.
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                id = R.id.txtDuration;
                AppCompatTextView durationView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.txtDuration);
                if (durationView != null) {
                    id = R.id.txtName;
                    AppCompatTextView nameView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.txtName);
                    if (nameView != null) {
                        // The inflated root is passed as both the first and the fourth argument,
                        // and the argument order decides which binding field each view lands in.
                        ViewStateHolder binding = new ViewStateHolder((ConstraintLayout) view, moreView, thumbView, rootLayout, durationView, nameView);
                        return new PlaylistViewHolder(binding);
                    }
                }
            }
        }
        // getResourceName returns "package:id/name", so the message reads like "Missing required
        // view with ID: <package>:id/txtDuration".
        String resourceName = view.getResources()
                .getResourceName(id);
        String msg = "Missing required view with ID: ".concat(
                resourceName
        );
        throw new NullPointerException(msg);
    }

    // constructor

    public PlaylistAdapter(

            Context context

    ) {
        // context is used for every Glide request; Glide.with on an Activity ties the loads to
        // that Activity's lifecycle.
        this.context = context;
        this.items = new ArrayList<>();
    }
}
