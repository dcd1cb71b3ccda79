/*
 * Shows recently played videos. onCreateViewHolder inflates item_recentvideo, checks for four
 * required children and wraps them in a ClickActionHandler. onBindViewHolder fills a holder from
 * the entry at its adapter position. Every entry gets a Glide thumbnail loaded from its path, plus
 * its file name and formatted duration. The row click goes to an AudioMenuClickListener built with
 * the entry itself. The options icon opens a popup through RecentVideoClickListener, which later
 * reads items and listener from this adapter by index.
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

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.pellavik.binding.ClickActionHandler;
import utils.AdConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class RecentVideoAdapter extends RecyclerView.Adapter<RecentVideoAdapter.RecentVideoViewHolder> {

    /**
     * Implemented by the owning screen and set through the public listener field, which may stay
     * null.
     */
    public interface RecentVideoListener {
        public void onItemClick(app.cast.data.RecentVideo item);

        public void onRemove(app.cast.data.RecentVideo item);
    }

    public static final class RecentVideoViewHolder extends RecyclerView.ViewHolder {

        public ClickActionHandler binding;
        public RecentVideoViewHolder(

            ClickActionHandler binding

        ) {
            super((ConstraintLayout) binding.target);
            this.binding = binding;
        }
    }

    public final Context context;

    // public properties

    public RecentVideoListener listener;
    /**
     * Starts empty and must stay non-null for getItemCount. The menu listener indexes it by a
     * captured position, so changes need a matching notify call.
     */
    public List<app.cast.data.RecentVideo> items;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecentVideoViewHolder holder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");

        // Every entry gets a thumbnail with no type check. Glide's into replaces any request
        // already running on the recycled ImageView, so a stale image is not left loading.
        app.cast.data.RecentVideo item = items.get(holder.getAdapterPosition());
        Glide
                .with(context)
                .load(item.path)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((AppCompatImageView) holder.binding.callback);
        ((AppCompatTextView) holder.binding.clicked).setText(new File(item.path).getName());
        ((AppCompatTextView) holder.binding.titleView).setText(AdConfig.formatDuration(item.duration));

        ((ConstraintLayout) holder.binding.contentLayout).setOnClickListener(new AudioMenuClickListener(this, item, 1));

        ((AppCompatImageView) holder.binding.imageView).setOnClickListener(new RecentVideoClickListener(this, holder));

    }

    @Override
    public RecentVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recentvideo, parent, false);

        // id follows each lookup in turn, so the exception names the first missing child; for
        // example, a missing txtName leaves id as R.id.txtName.
        int id = R.id.imgMore;
        AppCompatImageView moreView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgMore);
        if (moreView != null) {
            id = R.id.imgThumb;
            AppCompatImageView thumbView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgThumb);
            if (thumbView != null) {
                // The inflated root must be a ConstraintLayout, otherwise this cast throws. The
                // root is passed twice to the binding, as the first and fourth argument.
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                id = R.id.txtDuration;
                AppCompatTextView durationView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.txtDuration);
                if (durationView != null) {
                    id = R.id.txtName;
                    AppCompatTextView nameView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.txtName);
                    if (nameView != null) {
                        ClickActionHandler binding = new ClickActionHandler((ConstraintLayout) view, moreView, thumbView, rootLayout, durationView, nameView);
                        return new RecentVideoViewHolder(binding);
                    }
                }
            }
        }
        // getResourceName yields "package:id/name", giving messages such as "Missing required view
        // with ID: <package>:id/imgMore".
        String resourceName = view.getResources().getResourceName(id);
        String msg = "Missing required view with ID: ".concat(
                resourceName
        );
        throw new NullPointerException(msg);
    }

    // constructor

    public RecentVideoAdapter(

            Context context

    ) {
        // context is used for the Glide loads here and for the popup menus built in
        // RecentVideoClickListener.
        this.context = context;
        this.items = new ArrayList<>();
    }
}
