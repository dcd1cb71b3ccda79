/*
 * Acts on the add-to-playlist popup for one audio row. When the add item is chosen, it passes the
 * CastAudio at the stored position to the adapter's listener.
 */
package app.castlist;

import android.view.MenuItem;

import apps.casttv.screenmirroring.chromecast.R;
import apps.casttv.screenmirroring.chromecast.model.CastAudio;

import androidx.appcompat.widget.PopupMenu;

public final class CastAudioMenuListener
        implements PopupMenu.OnMenuItemClickListener {
    public final AudioListAdapter adapter;
    public final int position;

    public CastAudioMenuListener(AudioListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {

            AudioListAdapter.AudioListClickListener listener = adapter.listener;
            if (listener != null) {
                listener.onAudioMenuAdd((CastAudio) adapter.data.get(position));
            }
        }
        // Returns true for every item, so the tap counts as handled even when it is not the add
        // action or no listener is set.
        return true;
    }
}
