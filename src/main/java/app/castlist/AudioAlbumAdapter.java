/*
 * Shows a mixed list of audio albums and ad slots in a RecyclerView. The class of each entry picks
 * its view type, and the view type picks which row layout is created. On bind, album rows get
 * their folder name and track count, and a tap on the row goes through AlbumClickListener with
 * kind 0 back to this adapter's listener field. Ad rows get a native ad when they are created and
 * are left alone on bind. Entries are read straight from the list given to the constructor, which
 * is stored without a copy.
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
import apps.casttv.screenmirroring.chromecast.model.AudioAlbum;

import app.pellavik.binding.AdItemBinding;
import app.pellavik.binding.AudioAlbumItemBinding;

import ads.AdPlaceholder;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public final class AudioAlbumAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;

    /**
     * Each entry is either an AdPlaceholder or an AudioAlbum. Binding casts every non-ad entry to
     * AudioAlbum, so an entry of any other type throws ClassCastException.
     */
    public final List<Object> data;

    /**
     * Public and set by the host after construction. While it is null, taps on album rows do
     * nothing.
     */
    public AudioAlbumClickListener listener;

    public AudioAlbumAdapter(Context context, List<Object> data) {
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
        // The native ad is requested here, once for each ad holder created. Binding an ad row
        // later requests nothing.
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
                    .inflate(R.layout.item_audio_album, parent, false);

            int id = R.id.imgIcon; AppCompatImageView imgIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            // Each required child is looked up and checked. If the layout lacks one, creation
            // fails with an exception that names that id's resource.
            if (imgIcon == null) throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));

            ConstraintLayout root = (ConstraintLayout)rootView;
            id =  R.id.txtCount; AppCompatTextView txtCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView , id);
            if (txtCount == null) throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));

            id =  R.id.txtFolderName; AppCompatTextView txtFolderName = (AppCompatTextView) ViewBindings.findChildViewById(rootView , id);
            if (txtFolderName == null) throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));

            // The root ConstraintLayout fills two of the binding's slots, next to the icon, count
            // and folder name views.
            AudioAlbumItemBinding binding = new AudioAlbumItemBinding(root ,
                    imgIcon , root, txtCount , txtFolderName );
            return new AudioAlbumHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position) {

        if (holder instanceof AudioAlbumHolder) {
            // Reads the entry at the position argument. The count is shown as plain digits, so 12
            // becomes "12". The icon is not touched here.
            AudioAlbum audioAlbum = (AudioAlbum)data.get(position);
            AudioAlbumHolder audioAlbumHolder = (AudioAlbumHolder)holder;
            audioAlbumHolder.binding.txtFolderName.setText(audioAlbum.getBucketName());
            audioAlbumHolder.binding.txtCount.setText(String.valueOf(audioAlbum.getCount()));
            // A new listener is attached on every bind and replaces the one left from the row's
            // previous album.
            audioAlbumHolder.binding.container.setOnClickListener(
                    new AlbumClickListener(this, audioAlbum, 0));
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public static final class AudioAlbumHolder extends RecyclerView.ViewHolder {
        public AudioAlbumItemBinding binding;


        public AudioAlbumHolder(AudioAlbumItemBinding binding) {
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
    public interface AudioAlbumClickListener {
        void onAudioAlbumClick(AudioAlbum audioAlbum);
    }
}
