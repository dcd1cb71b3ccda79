/*
 * Acts on the answer to whether an audio file is already in a playlist. A true answer shows a
 * toast naming the playlist. A false answer builds a playlist row from the CastAudio's path,
 * duration and MIME type, marked "audio", and inserts it through the activity's CastViewModel,
 * with an AddAudioResultListener to report completion.
 */
package app.ui.listeners;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.cast.data.BoolCallback;
import app.cast.data.CastViewModel;
import app.cast.data.Playlist;
import app.cast.data.PlaylistName;
import app.cast.data.ViewModelFactory;
import utils.AdConfig;
import app.cast.state.ViewModelHolder;

import apps.casttv.screenmirroring.chromecast.activities.AudioListActivity;
import apps.casttv.screenmirroring.chromecast.model.CastAudio;

import kotlin.jvm.internal.Intrinsics;

public final class AddAudioCallback implements BoolCallback {
    public final AudioListActivity activity;
    public final PlaylistName playlist;
    /**
     * Id of the playlist the new row is filed under; playlist is used only for its name in
     * messages.
     */
    public final int playlistId;
    public final CastAudio audio;

    public AddAudioCallback(AudioListActivity activity, PlaylistName playlist, int playlistId, CastAudio audio) {
        this.activity = activity;
        this.playlist = playlist;
        this.playlistId = playlistId;
        this.audio = audio;
    }

    @Override
    public void onResult(boolean exists) {

        if (exists) {
            AdConfig.showToast(activity, Intrinsics.stringPlus("this file is already exists in ", playlist.name));

        } else {
            // The media type string is fixed to "audio" for every row this callback creates.
            Playlist entry = new Playlist(null, playlistId, audio.getPath(), audio.getDuration(), audio.getMimeType(), "audio");
            AudioListActivity owner = activity;
            Application application = owner.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "application");
            Intrinsics.checkNotNullParameter(owner, "owner");
            ViewModelFactory factory = new ViewModelFactory(application);
            ViewModelStore viewModelStore = owner.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
            // The ViewModel comes from the activity's own store, so repeated calls get the same
            // instance while that store lives. It is also kept in ViewModelHolder.ourInstance.
            CastViewModel castViewModel = new ViewModelProvider(viewModelStore, factory).get(CastViewModel.class);
            ViewModelHolder.ourInstance = castViewModel;
            if (castViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ourInstance");
                throw null;
            }
            // Nothing else happens here on success; the toast and dialog dismissal are left to
            // AddAudioResultListener.
            castViewModel.insertPlayList(entry, new AddAudioResultListener(activity, playlist));

        }

    }
}
