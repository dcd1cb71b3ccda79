/*
 * Keeps the playlist screen's slider in step with the receiver: each progress report from the
 * remote media client sets the slider to the position in seconds. The slider's change listeners
 * then run too, including the progress label that PlaylistStateCallback attaches.
 */
package app.ui.listeners;

import apps.casttv.screenmirroring.chromecast.activities.CastPlaylistActivity;

import app.pellavik.binding.CastPlaylistBinding;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class PlaylistProgressListener implements RemoteMediaClient.ProgressListener {
    public final CastPlaylistActivity activity;

    @Override // RemoteMediaClient.ProgressListener
    public final void onProgressUpdated(long position, long duration) {
        CastPlaylistActivity castPlaylistActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(castPlaylistActivity, "this$0");
        CastPlaylistBinding castPlaylistBinding = castPlaylistActivity.binding;
        if (castPlaylistBinding != null) {
            // Position arrives in milliseconds, so 83500 becomes 83.5. The duration argument is
            // not used.
            castPlaylistBinding.slider.setValue(((int) position) / 1000.0f);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public PlaylistProgressListener(CastPlaylistActivity activity) {
        this.activity = activity;
    }
}
