/*
 * Reacts to actions on a playlist row while one audio item is being added to a playlist in
 * AudioListActivity. Rename and the id-0 row open the name sheet. Selecting any other playlist
 * asks the CastViewModel whether the audio path is already in it and passes the answer to
 * AddAudioCallback. Remove asks for confirmation in a dialog that is stored on the activity.
 */
package app.ui.listeners;

import android.app.Application;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.castlist.PlaylistNameAdapter;
import apps.casttv.screenmirroring.chromecast.activities.AudioListActivity;
import apps.casttv.screenmirroring.chromecast.model.CastAudio;
import app.cast.data.CastViewModel;
import app.cast.data.PlaylistName;
import app.cast.data.ViewModelFactory;
import app.cast.state.ViewModelHolder;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistMenuListener implements PlaylistNameAdapter.PlaylistNameListener {
    public final AudioListActivity activity;
    public final CastAudio audio;

    public PlaylistMenuListener(AudioListActivity activity, CastAudio audio) {
        this.activity = activity;
        this.audio = audio;
    }

    @Override
    public void onRename(PlaylistName playlistName) {
        Intrinsics.checkNotNullParameter(playlistName, "playlistName");
        AudioListActivity.showPlaylistNameSheet(activity, false, playlistName);
    }

    @Override
    public void onSelect(PlaylistName playlistName) {
        Intrinsics.checkNotNullParameter(playlistName, "playlistName");
        Integer selectedId = playlistName.id;
        // Id 0 is a special row that opens the name sheet with true and no playlist, unlike
        // rename, which passes false and the row. A null id passes this test but is skipped below,
        // so that click does nothing.
        if (selectedId == null || selectedId != 0) {
            Integer id = playlistName.id;
            if (id != null) {
                int nameId = id.intValue();
                Application application = activity.getApplication();
                ViewModelFactory factory = new ViewModelFactory(application);
                ViewModelStore store = activity.getViewModelStore();
                CastViewModel castViewModel = new ViewModelProvider(store, factory).get(CastViewModel.class);
                ViewModelHolder.ourInstance = castViewModel;
                if (castViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ourInstance");
                    throw null;
                }
                // For a playlist with id 5, the check runs on this audio's path and 5, and
                // AddAudioCallback receives the activity, the row, the id and the audio so it can
                // act on the answer.
                castViewModel.hasPlayList(audio.getPath(), nameId, new AddAudioCallback(activity, playlistName, nameId, audio));
            }
        } else {
            AudioListActivity.showPlaylistNameSheet(activity, true, null);
        }
    }

    @Override
    public void onRemove(PlaylistName playlistName) {
        Intrinsics.checkNotNullParameter(playlistName, "playlistName");
        Dialog dialog = activity.dialog;
        // Only one confirmation dialog is shown at a time
        if (dialog == null || !dialog.isShowing()) {
            // A dialog that exists but is no longer showing is replaced by a new one.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("Remove " + playlistName.name + '?');
            builder.setPositiveButton("OK", new PlaylistRemoveListener(activity, playlistName));
            builder.setNegativeButton("CANCEL", DismissListener.DISMISS_AUDIO);
            Dialog created = builder.create();
            // Keeping the dialog on the activity is what lets the check above skip a second dialog
            // while this one is showing.
            activity.dialog = (AlertDialog) created;
            created.show();
        }
    }
}
