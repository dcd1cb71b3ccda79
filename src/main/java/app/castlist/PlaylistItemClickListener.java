/*
 * Opens the playlist_name popup menu anchored on the clicked view, using the owning adapter's
 * context, and hands the user's pick to a PlaylistMenuItemListener.
 */
package app.castlist;

import android.view.View;

import apps.casttv.screenmirroring.chromecast.R;

import androidx.appcompat.widget.PopupMenu;

public final class PlaylistItemClickListener implements View.OnClickListener {
    public final PlaylistNameAdapter owner;
    public final PlaylistNameAdapter.PlaylistNameViewHolder holder;

    public PlaylistItemClickListener(PlaylistNameAdapter owner, PlaylistNameAdapter.PlaylistNameViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    // Shows the popup menu for the clicked playlist
    @Override
    public final void onClick(View view) {
        // The position is read when the icon is clicked, not when a menu item is later chosen, and
        // the menu listener indexes items with this captured value.
        int position = holder.getAdapterPosition();
        PopupMenu popup = new PopupMenu(owner.context, view);
        popup.getMenuInflater().inflate(R.menu.playlist_name, popup.getMenu());
        popup.setOnMenuItemClickListener(new PlaylistMenuItemListener(owner, position));
        popup.show();
    }
}
