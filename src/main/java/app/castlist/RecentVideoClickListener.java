/*
 * Opens the recentvideos popup menu on the clicked icon, using the adapter's context. The user's
 * pick is sent, with the position read at click time, to a RecentVideoMenuItemListener.
 */
package app.castlist;

import android.view.View;

import apps.casttv.screenmirroring.chromecast.R;

import androidx.appcompat.widget.PopupMenu;

public final class RecentVideoClickListener implements View.OnClickListener {
    public final RecentVideoAdapter owner;
    public final RecentVideoAdapter.RecentVideoViewHolder holder;

    public RecentVideoClickListener(RecentVideoAdapter owner, RecentVideoAdapter.RecentVideoViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    // Shows the popup menu for the clicked recent video
    @Override
    public final void onClick(View view) {
        // Reading the position at click time, rather than at bind time, reflects any moves made
        // since the row was bound.
        int position = holder.getAdapterPosition();
        PopupMenu popup = new PopupMenu(owner.context, view);
        popup.getMenuInflater().inflate(R.menu.recentvideos, popup.getMenu());
        popup.setOnMenuItemClickListener(new RecentVideoMenuItemListener(owner, position));
        popup.show();
    }
}
