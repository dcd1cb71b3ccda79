/*
 * Handles picks from the recent-video popup. Only action_remove does anything: it passes the video
 * at the stored position to the adapter's listener when one is set.
 */
package app.castlist;

import android.view.MenuItem;

import apps.casttv.screenmirroring.chromecast.R;

import androidx.appcompat.widget.PopupMenu;

public final class RecentVideoMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final RecentVideoAdapter owner;
    public final int position;

    public RecentVideoMenuItemListener(RecentVideoAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_remove) {
            RecentVideoAdapter.RecentVideoListener listener = owner.listener;
            if (listener != null) {
                listener.onRemove(owner.items.get(position));
            }
        }
        // Every pick is reported as handled, even ids other than remove.
        return true;
    }
}
