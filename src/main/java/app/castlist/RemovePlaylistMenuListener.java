/*
 * Handles the choice from the remove popup: on action_remove it passes the playlist entry at the
 * captured position to the adapter's listener through onRemove, skipping a null listener. It
 * returns true for every menu item, which marks the click as handled.
 */
package app.castlist;

import android.view.MenuItem;

import apps.casttv.screenmirroring.chromecast.R;

import androidx.appcompat.widget.PopupMenu;

public final class RemovePlaylistMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final PlaylistAdapter adapter;
    public final int position;

    public RemovePlaylistMenuListener(PlaylistAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_remove) {
            PlaylistAdapter.PlaylistListener playlistListener = adapter.listener;
            if (playlistListener != null) {
                playlistListener.onRemove(adapter.items.get(position));
            }
        }

        return true;
    }
}
