/*
 * Opens the remove_playlist popup menu anchored to the tapped view. It captures the row's adapter
 * position at tap time and hands it, with the adapter, to RemovePlaylistMenuListener, which acts
 * on that captured index when a menu item is chosen.
 */
package app.castlist;

import android.view.View;

import apps.casttv.screenmirroring.chromecast.R;

import androidx.appcompat.widget.PopupMenu;

public final class PlaylistButtonClickListener implements View.OnClickListener{
    public final PlaylistAdapter adapter;
    public final PlaylistAdapter.PlaylistViewHolder holder;

    public PlaylistButtonClickListener( PlaylistAdapter adapter, PlaylistAdapter.PlaylistViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

        @Override
        public final void onClick(View view) {
            int position = holder.getAdapterPosition();
            PopupMenu popup = new PopupMenu(adapter.context, view);
            popup.getMenuInflater().inflate(R.menu.remove_playlist, popup.getMenu());
            popup.setOnMenuItemClickListener(new RemovePlaylistMenuListener(adapter, position));
            popup.show();
        }
}
