/*
 * Sends a tap on a list row to the host's callback, and the integer kind decides which case runs.
 * With kind 0 an audio album goes to the album adapter's listener. With any other kind, a playlist
 * name is found through a view holder's position. The owner and item are stored as Object and cast
 * inside the branch, so kind must match the adapter passed in, or a ClassCastException follows.
 */
package app.castlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import apps.casttv.screenmirroring.chromecast.model.AudioAlbum;

public final class AlbumClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public AlbumClickListener(RecyclerView.Adapter owner, Object item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // kind 0: audio album item, any other kind: playlist name item
        switch (kind) {
            case 0: {
                AudioAlbumAdapter adapter = (AudioAlbumAdapter) owner;
                AudioAlbum audioAlbum = (AudioAlbum) item;

                AudioAlbumAdapter.AudioAlbumClickListener listener = adapter.listener;
                if (listener != null) {
                    listener.onAudioAlbumClick(audioAlbum);
                }
                break;
            }
            default: {
                PlaylistNameAdapter adapter = (PlaylistNameAdapter) owner;
                // The holder is kept instead of an index, so the position is read when the row is
                // tapped and any move since binding is included. The holder must still be bound to
                // this adapter at that moment.
                RecyclerView.ViewHolder holder = (PlaylistNameAdapter.PlaylistNameViewHolder) item;

                PlaylistNameAdapter.PlaylistNameListener listener = adapter.listener;
                if (listener != null) {
                    listener.onSelect(adapter.items.get(holder.getAdapterPosition()));
                }
                break;
            }
        }
    }
}
