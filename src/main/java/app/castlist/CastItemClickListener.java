/*
 * Forwards a tap on a photo or video row to the owning adapter's listener, with kind deciding the
 * casts. Kind 0 treats owner as a CastPhotoListAdapter and item as a CastPhoto, and any other kind
 * treats them as a VideoListAdapter and a CastVideo. A mismatched pair fails with
 * ClassCastException only when the row is clicked.
 */
package app.castlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import apps.casttv.screenmirroring.chromecast.model.CastPhoto;
import apps.casttv.screenmirroring.chromecast.model.CastVideo;

public final class CastItemClickListener implements View.OnClickListener {

    // 0: photo item, otherwise video item
    public final int kind;

    public final Object owner;
    public final Object item;

    public CastItemClickListener(RecyclerView.Adapter owner, Object item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;

    }

    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0:
                CastPhotoListAdapter photoAdapter = (CastPhotoListAdapter) owner;
                CastPhoto photo =(CastPhoto) item;
                // The listener is read at click time, so one assigned after binding still receives
                // taps, and a null listener makes the tap a no-op.
                CastPhotoListAdapter.OnPhotoClickListener photoListener = photoAdapter.listener;
                if (photoListener != null) {
                    photoListener.onPhotoClick(photo.getPosition());
                }
                return;
            default:
                VideoListAdapter videoAdapter = (VideoListAdapter) owner;
                CastVideo video = (CastVideo) item;
                VideoListAdapter.VideoListClickListener videoListener = videoAdapter.listener;
                if (videoListener != null) {
                    videoListener.onPositionClick(video.getPosition());
                }
        }
    }
}
