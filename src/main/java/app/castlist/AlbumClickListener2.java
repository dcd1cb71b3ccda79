package app.castlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import apps.pellavik.screenmirroring.chromecast.model.PhotoAlbum;
import apps.pellavik.screenmirroring.chromecast.model.VideoAlbum;

/**
 * Shared by both album adapters. kind 0 needs a PhotoAlbumAdapter with a PhotoAlbum, and any other
 * kind needs a VideoAlbumAdapter with a VideoAlbum. A mismatch throws ClassCastException on click.
 */
public final class AlbumClickListener2 implements View.OnClickListener {

    // 0: photo album item, otherwise video album item
    public final int kind;

    public final Object owner;
    public final Object item;

    public AlbumClickListener2(RecyclerView.Adapter owner, Object item, int kind) {
        this.kind =kind;
        this.owner = owner;
        this.item = item;

    }

    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0:
                PhotoAlbumAdapter this_ = (PhotoAlbumAdapter) owner;
                PhotoAlbum item = (PhotoAlbum) this.item;
                // The listener is read at click time, so one set after binding still receives the
                // click. If it is null, the tap is ignored.
                PhotoAlbumAdapter.OnAlbumClickListener listener = this_.listener;
                if (listener != null) {
                    listener.onAlbumClick(item);
                }
                return;
            default:
                VideoAlbumAdapter this_v = (VideoAlbumAdapter) owner;
                VideoAlbum item_v = (VideoAlbum) this.item;
                VideoAlbumAdapter.VideoAlbumClickListener listener_v = this_v.listener;
                if (listener_v != null) {
                    listener_v.onVideoAlbumClick(item_v);
                }
        }
    }
}
