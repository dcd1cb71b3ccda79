/*
 * Handles the video row's popup menu. When the chosen item is the add action, the CastVideo at the
 * stored position goes to the VideoListAdapter's listener through onVideoMenuAdd, and nothing is
 * sent while that listener is unset.
 */
package app.castlist;

import android.view.MenuItem;

import apps.casttv.screenmirroring.chromecast.R;
import apps.casttv.screenmirroring.chromecast.model.CastVideo;

import androidx.appcompat.widget.PopupMenu;

public final class VideoMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public VideoMenuItemListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {

            VideoListAdapter.VideoListClickListener listener = adapter.listener;
            if (listener != null) {
                listener.onVideoMenuAdd((CastVideo) adapter.data.get(position));
            }
        }
        // Returns true for every item, so the tap is marked as handled even when nothing was sent.
        return true;
    }
}
