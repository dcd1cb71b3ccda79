package app.castlist;

import android.view.View;

import apps.casttv.screenmirroring.chromecast.R;

import o.p0_2;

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
        // The position is read at tap time, not at bind time. It then stays fixed for this menu.
        int position = holder.e();
        p0_2 popup = new p0_2(owner.context, view);
        popup.a().inflate(R.menu.playlist_name, popup.b);
        popup.e = new PlaylistMenuItemListener(owner, position);
        popup.b();
    }
}
