/*
 * Routes a choice from the playlist popup to the owning adapter's listener. Remove and rename each
 * pass the playlist at the stored position, and any other item id does nothing.
 */
package app.castlist;

import android.view.MenuItem;

import apps.casttv.screenmirroring.chromecast.R;

import androidx.appcompat.widget.PopupMenu;

public final class PlaylistMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final PlaylistNameAdapter owner;
    public final int position;

    public PlaylistMenuItemListener(PlaylistNameAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The listener is read at pick time, so a null listener skips the call. The playlist is
        // looked up in owner.items by the index captured when the menu was opened.
        switch (item.getItemId()) {
            case R.id.action_remove:
                {
                    PlaylistNameAdapter.PlaylistNameListener listener = owner.listener;
                    if (listener == null) {
                        break;
                    }
                    listener.onRemove(owner.items.get(position));
                    break;
                }
            case R.id.action_rename:
                {
                    PlaylistNameAdapter.PlaylistNameListener listener = owner.listener;
                    if (listener == null) {
                        break;
                    }
                    listener.onRename(owner.items.get(position));
                    break;
                }
            default:
                break;
        }
        // Returning true marks every click as handled, including ids with no matching case.
        return true;
    }
}
