/*
 * Handles taps for two adapters, and kind decides which. Kind 0 opens the add-to-playlist popup
 * anchored on the tapped view of an audio row. Any other kind passes a recent video straight to
 * RecentVideoAdapter's listener, or does nothing if that listener is unset. Owner and item are
 * cast inside the branch, so kind must match the adapter given.
 */
package app.castlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import apps.casttv.screenmirroring.chromecast.R;
import app.cast.data.RecentVideo;

import androidx.appcompat.widget.PopupMenu;

public final class AudioMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public AudioMenuClickListener(RecyclerView.Adapter owner, Object item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // kind 0: "more" button of an audio item, any other kind: recent video item
        switch (kind) {
            case 0: {
                AudioListAdapter adapter = (AudioListAdapter) owner;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) item;

                // The position is read when the menu opens and handed to CastAudioMenuListener,
                // which looks up the entry at that index when a menu item is chosen.
                int position = ((AudioListAdapter.AudioListHolder) holder).getAdapterPosition();

                PopupMenu popup = new PopupMenu(adapter.context, view);
                popup.getMenuInflater().inflate(R.menu.add_playlist, popup.getMenu());
                popup.setOnMenuItemClickListener(new CastAudioMenuListener(adapter, position));
                popup.show();
                break;
            }
            default: {
                RecentVideoAdapter adapter = (RecentVideoAdapter) owner;
                RecentVideo recentVideo = (RecentVideo) item;

                RecentVideoAdapter.RecentVideoListener listener = adapter.listener;
                if (listener != null) {
                    listener.onItemClick(recentVideo);
                }
                break;
            }
        }
    }
}
