/*
 * Forwards a tap on a track row to the AudioListAdapter's listener, as the track's getPosition()
 * value read at tap time. While the listener is unset, nothing happens.
 */
package app.castlist;

import android.view.View;

import apps.casttv.screenmirroring.chromecast.model.CastAudio;

public final class CastAudioClickListener
        implements View.OnClickListener {
    public final AudioListAdapter adapter;
    public final CastAudio castAudio;

    public CastAudioClickListener(
            AudioListAdapter adapter, CastAudio castAudio) {
        this.adapter = adapter;
        this.castAudio = castAudio;
    }

    @Override
    public final void onClick(View view) {
        AudioListAdapter.AudioListClickListener listener = adapter.listener;
        if (listener != null) {
            listener.onPositionClick(castAudio.getPosition());
        }
    }
}
