/*
 * Lists playlist names in a RecyclerView. onCreateViewHolder inflates item_playlist_name and
 * checks for its imgMore and txtName children before wrapping them in a CardItemBinding.
 * onBindViewHolder sets the title, hides the options icon for the playlist with id 0, and attaches
 * click listeners. The icon opens a popup whose picks are routed back through this adapter's
 * listener and items by position. The row click goes to another listener built from this adapter
 * and the holder. items and listener are plain public fields shared with those listener objects.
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
import androidx.viewbinding.ViewBindings;

import apps.casttv.screenmirroring.chromecast.R;

import app.pellavik.binding.CardItemBinding;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistNameAdapter extends RecyclerView.Adapter<PlaylistNameAdapter.PlaylistNameViewHolder> {
    public interface PlaylistNameListener {
        void onRemove(app.cast.data.PlaylistName item);

        void onRename(app.cast.data.PlaylistName item);

        void onSelect(app.cast.data.PlaylistName item);
    }

    public static final class PlaylistNameViewHolder extends RecyclerView.ViewHolder {

        public CardItemBinding binding;
        public PlaylistNameViewHolder(

                CardItemBinding binding

        ) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    public final Context context;

    // public properties
    public PlaylistNameListener listener;
    /**
     * Starts empty. PlaylistMenuItemListener indexes this list directly, so any change must be
     * followed by a notify call to keep adapter positions matching the list.
     */
    public List<app.cast.data.PlaylistName> items;

    @Override
    public PlaylistNameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playlist_name, parent, false);

        // id starts as imgMore and switches to txtName only after imgMore has been found, so the
        // exception names whichever view is missing first.
        int id = R.id.imgMore;
        AppCompatImageView moreView = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.imgMore);
        if (moreView != null) {
            ConstraintLayout rootLayout = (ConstraintLayout) itemView;
            AppCompatTextView nameView = (AppCompatTextView) ViewBindings.findChildViewById(itemView, R.id.txtName);
            if (nameView != null) {
                // rootLayout is passed as both the first and the third argument; the binding's
                // rootLayout becomes the holder's itemView.
                CardItemBinding binding = new CardItemBinding(rootLayout, moreView, rootLayout, nameView);

                return new PlaylistNameViewHolder(binding);
            }
            id = R.id.txtName;
        }
        String resourceName = itemView.getResources().getResourceName(id);
        String msg = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(msg);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(PlaylistNameViewHolder holder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");

        // The playlist with id 0 gets no options menu
        Integer id = items.get(holder.getAdapterPosition()).id;
        // Checking for null first avoids unboxing a null Integer. A null or non-zero id leaves the
        // icon shown.
        if (id != null && id == 0) {
            AppCompatImageView moreView = holder.binding.imageView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(moreView, "holder.binding.imgMore");
            moreView.setVisibility(View.GONE);
        } else {
            // Holders are recycled, so visibility is reset here; without it, a row reused after
            // the id-0 playlist would keep its icon hidden.
            holder.binding.imageView.setVisibility(View.VISIBLE);
        }
        holder.binding.titleView.setText(items.get(holder.getAdapterPosition()).name);
        // A fresh listener is attached on each bind and tied to this holder, so the position is
        // read only when the click happens.
        holder.binding.imageView.setOnClickListener(new PlaylistItemClickListener(this, holder));
        holder.binding.contentLayout.setOnClickListener(new AlbumClickListener(this, holder, 1));
    }

    // constructor
    public PlaylistNameAdapter(

            Context context

    ) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Replaces any earlier listener; passing null turns the remove, rename and select callbacks
     * into no-ops wherever they check for null.
     */
    public final void setListener(PlaylistNameListener listener) {

        this.listener = listener;
    }
}
