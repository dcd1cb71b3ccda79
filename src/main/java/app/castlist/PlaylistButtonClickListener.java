package app.castlist;

import android.view.View;

import apps.casttv.screenmirroring.chromecast.R;

import popup.ActionPopup;

/**
 * Opens the remove menu for a playlist row. The position is read from the holder at click time and
 * handed to RemovePlaylistMenuListener.
 */
public final class PlaylistButtonClickListener implements View.OnClickListener{
    public final PlaylistAdapter adapter;
    public final PlaylistAdapter.PlaylistViewHolder holder;

    public PlaylistButtonClickListener( PlaylistAdapter adapter, PlaylistAdapter.PlaylistViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

        @Override
        public final void onClick(View view) {
            PlaylistAdapter _this = adapter;
            PlaylistAdapter.PlaylistViewHolder holder = (PlaylistAdapter.PlaylistViewHolder) this.holder;
            int position = holder.e();
            ActionPopup popup = new ActionPopup(_this.context, view);
            popup.getMenuInflater().inflate(R.menu.remove_playlist, popup.menu);
            popup.listener = new RemovePlaylistMenuListener(_this, position);
            popup.show();
        }
}
