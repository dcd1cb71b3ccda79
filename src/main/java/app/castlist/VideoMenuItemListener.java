package app.castlist;

import android.view.MenuItem;

import apps.casttv.screenmirroring.chromecast.R;
import apps.casttv.screenmirroring.chromecast.model.CastVideo;

import androidx.appcompat.widget.PopupMenu;

/**
 * position is fixed when the menu is built, but the item is read from data only when chosen. data
 * must still hold a CastVideo at that index.
 */
public final class VideoMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final VideoListAdapter owner;
    public final int position;

    public VideoMenuItemListener(VideoListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        VideoListAdapter adapter = owner;
        int position = this.position;

        if (item.getItemId() == R.id.action_add) {

            VideoListAdapter.VideoListClickListener listener = adapter.listener;
            if (listener != null) {
                Object object = adapter.data.get(position);
                listener.onVideoMenuAdd((CastVideo) object);
            }
        }
        // Returns true for every menu item, whether handled or not.
        return true;
    }
}
