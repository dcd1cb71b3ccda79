package app.castlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import apps.casttv.screenmirroring.chromecast.R;

import androidx.appcompat.widget.PopupMenu;

/**
 * kind 0 expects a PlaylistAdapter with a PlaylistViewHolder, and any other kind a
 * VideoListAdapter with a VideoListHolder.
 */
public final class PlaylistMenuClickListener implements View.OnClickListener {

    // 0: playlist item click, otherwise "add to playlist" menu of a video item
    public final int kind;

    public final Object adapter;
    public final Object holder;

    public PlaylistMenuClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;

    }

        @Override
        public final void onClick(View view) {
            switch (kind){
                case 0:
                    PlaylistAdapter playlistAdapter = (PlaylistAdapter) adapter;
                    PlaylistAdapter.PlaylistViewHolder playlistHolder = (PlaylistAdapter.PlaylistViewHolder) holder;
                    PlaylistAdapter.PlaylistListener listener = playlistAdapter.listener;
                    if (listener != null) {
                        // With no listener set, the tap is ignored.
                        listener.onItemSelected(playlistHolder.getAdapterPosition());
                    }
                    return;
                default:

                    VideoListAdapter videoAdapter = (VideoListAdapter) adapter;
                    RecyclerView.ViewHolder videoHolder = (RecyclerView.ViewHolder) holder;
                    // The position is read from the holder when the click happens, not at bind
                    // time.
                    int position = ((VideoListAdapter.VideoListHolder) videoHolder).getAdapterPosition();
                    PopupMenu popup = new PopupMenu(videoAdapter.context, view);
                    popup.getMenuInflater().inflate(R.menu.add_playlist, popup.getMenu());
                    // The menu choice is handled by VideoMenuItemListener with the position
                    // captured here.
                    popup.setOnMenuItemClickListener(new VideoMenuItemListener(videoAdapter, position));
                    popup.show();
            }
        }

}
