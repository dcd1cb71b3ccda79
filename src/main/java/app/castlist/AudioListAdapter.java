/*
 * Lists audio tracks mixed with native ad slots. Track rows show the name and author. A tap on the
 * row goes through CastAudioClickListener to the listener's onPositionClick, and the more-button
 * opens a popup through AudioMenuClickListener with kind 0, whose add action ends at
 * onAudioMenuAdd. Ad rows get their native ad when the holder is created and get nothing on bind.
 * Both callbacks go through the public listener field, so they do nothing until it is set.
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
import apps.casttv.screenmirroring.chromecast.model.CastAudio;

import app.pellavik.binding.AdItemBinding;
import app.pellavik.binding.ViewStateHolder;

import ads.AdPlaceholder;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public final class AudioListAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Non-ad entries must be CastAudio. They are cast on bind and again by the popup's add action.
     */
    public final List<Object> data;
    public AudioListClickListener listener;

    /**
     * onPositionClick receives the track's own getPosition() value, not the row index this adapter
     * computes, so ad slots before a track do not shift what the host is given.
     */
    public interface AudioListClickListener {
        void onPositionClick(int position);

        void onAudioMenuAdd(CastAudio castAudio);
    }

    public AudioListAdapter(Context context, List<Object> data) {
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
        // The ad is requested once for each created ad holder, never on bind.
        if (viewType == 0) {
            AdItemBinding adBinding = AdItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false
            );
            AdManager.getInstance().showNativeAd(context, adBinding.adContainer, null);
            return new AdViewHolder(adBinding);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_audio_list, parent, false);

            int id = R.id.imgIcon;
            AppCompatImageView imgIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (imgIcon == null) {
                // If a required child is missing from item_audio_list, creation stops with an
                // exception naming that id's resource.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(id)));
            }

            id = R.id.imgMore;
            AppCompatImageView imgMore = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (imgMore == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(id)));
            }

            ConstraintLayout root = (ConstraintLayout) view;
            id = R.id.txtAuthor;
            AppCompatTextView txtAuthor = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (txtAuthor == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(id)));
            }

            id = R.id.txtName;
            AppCompatTextView txtName = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (txtName == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(id)));
            }

            // The binding keeps its views in generic slots. Later code casts primaryView and
            // containerView to ConstraintLayout, listView and labelView to AppCompatTextView, and
            // tertiaryView to AppCompatImageView, so this argument order must line up with those
            // casts.
            ViewStateHolder binding = new ViewStateHolder(
                    root, imgIcon, imgMore,
                    root, txtAuthor, txtName
            );

            return new AudioListHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position) {
        if (holder instanceof AudioListHolder audioListHolder) {
            // Looks the entry up through the holder's current adapter position instead of the
            // position argument.
            CastAudio castAudio = (CastAudio) data.get(audioListHolder.getAdapterPosition());
            ((AppCompatTextView) audioListHolder.binding.listView).setText(castAudio.getName());
            ((AppCompatTextView) audioListHolder.binding.labelView).setText(castAudio.getAuthor());
            ((ConstraintLayout) audioListHolder.binding.containerView).setOnClickListener(
                    new CastAudioClickListener(this, castAudio)
            );
            ((AppCompatImageView) audioListHolder.binding.tertiaryView).setOnClickListener(
                    new AudioMenuClickListener(this, holder, 0)
            );
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static final class AudioListHolder
            extends RecyclerView.ViewHolder {
        public ViewStateHolder binding;

        public AudioListHolder(ViewStateHolder binding) {
            // itemView comes from casting primaryView back to ConstraintLayout, so that slot must
            // hold the row's root.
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
