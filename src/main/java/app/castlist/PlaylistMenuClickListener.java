package app.castlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import apps.casttv.screenmirroring.chromecast.R;

import androidx.appcompat.widget.PopupMenu;

/**
 * kind 0 expects a PlaylistAdapter with a PlaylistViewHolder, and any other kind a
 * VideoListAdapter with a VideoViewHolder. panel holds the adapter and adapter holds the holder.
 */
public final class PlaylistMenuClickListener implements View.OnClickListener {

    // 0: playlist item click, otherwise "add to playlist" menu of a video item
    public final int kind;

    public final Object panel;
    public final Object adapter;

    public PlaylistMenuClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.panel = adapter;
        this.adapter = holder;

    }

        @Override
        public final void onClick(View view) {
            switch (kind){
                case 0:
                    PlaylistAdapter this_ = (PlaylistAdapter) panel;
                    PlaylistAdapter.PlaylistViewHolder holder = (PlaylistAdapter.PlaylistViewHolder) this.adapter;
                    PlaylistAdapter.PlaylistListener listener = this_.listener;
                    if (listener != null) {
                        // With no listener set, the tap is ignored.
                        listener.onItemSelected(holder.getAdapterPosition());
                    }
                    return;
                default:

                    VideoListAdapter this_v = (VideoListAdapter) panel;
                    RecyclerView.ViewHolder holder_v = (RecyclerView.ViewHolder) this.adapter;
                    // The position is read from the holder when the click happens, not at bind
                    // time.
                    int position = ((VideoListAdapter.VideoListHolder) holder_v).getAdapterPosition();
                    PopupMenu popup = new PopupMenu(this_v.context, view);
                    popup.getMenuInflater().inflate(R.menu.add_playlist, popup.getMenu());
                    // The menu choice is handled by AddPlaylistMenuListener with the position
                    // captured here.
                    popup.setOnMenuItemClickListener(new VideoMenuItemListener(this_v, position));
                    popup.show();
            }
        }

}
