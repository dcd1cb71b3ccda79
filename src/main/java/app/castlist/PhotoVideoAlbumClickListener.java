/*
 * Forwards a click on an album row to the owning adapter's listener, passing the album that was
 * bound with the row. Both the adapter and the album are held as Object and are cast only in
 * onClick, with kind choosing the types; the constructor checks nothing.
 */
package app.castlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import apps.pellavik.screenmirroring.chromecast.model.PhotoAlbum;
import apps.pellavik.screenmirroring.chromecast.model.VideoAlbum;

/**
 * Shared by both album adapters. kind 0 needs a PhotoAlbumAdapter with a PhotoAlbum, and any other
 * kind needs a VideoAlbumAdapter with a VideoAlbum. A mismatch throws ClassCastException on click.
 */
public final class PhotoVideoAlbumClickListener implements View.OnClickListener {

    // 0: photo album item, otherwise video album item
    public final int kind;

    public final Object owner;
    /**
     * Fixed at construction and not looked up by position, so the click reports the album the row
     * was bound with.
     */
    public final Object item;

    public PhotoVideoAlbumClickListener(RecyclerView.Adapter owner, Object item, int kind) {
        this.kind =kind;
        this.owner = owner;
        this.item = item;

    }

    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0:
                PhotoAlbumAdapter photoAdapter = (PhotoAlbumAdapter) owner;
                PhotoAlbum photoAlbum = (PhotoAlbum) item;
                // The listener is read at click time, so one set after binding still receives the
                // click. If it is null, the tap is ignored.
                PhotoAlbumAdapter.OnAlbumClickListener photoListener = photoAdapter.listener;
                if (photoListener != null) {
                    photoListener.onAlbumClick(photoAlbum);
                }
                return;
            default:
                VideoAlbumAdapter videoAdapter = (VideoAlbumAdapter) owner;
                VideoAlbum videoAlbum = (VideoAlbum) item;
                // As in the photo branch, the listener is read at click time, and a null listener
                // means the tap does nothing.
                VideoAlbumAdapter.VideoAlbumClickListener videoListener = videoAdapter.listener;
                if (videoListener != null) {
                    videoListener.onVideoAlbumClick(videoAlbum);
                }
        }
    }
}
