/*
 * Deletes a playlist once the user confirms a dialog. It fetches the activity's CastViewModel,
 * deletes the row by the playlist's id, shows a removal toast and closes the dialog.
 */
package app.ui.listeners;

import android.app.Application;
import android.content.DialogInterface;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import apps.casttv.screenmirroring.chromecast.activities.PlaylistNameActivity;
import utils.AdConfig;
import app.cast.data.CastViewModel;
import app.cast.data.PlaylistName;
import app.cast.data.ViewModelFactory;
import app.cast.state.ViewModelHolder;

import kotlin.jvm.internal.Intrinsics;

public final class DeletePlaylistClickListener implements DialogInterface.OnClickListener {
    public final PlaylistNameActivity activity;
    public final PlaylistName playlist;

    public DeletePlaylistClickListener(PlaylistNameActivity activity, PlaylistName playlist) {
        this.activity = activity;
        this.playlist = playlist;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PlaylistNameActivity activity = this.activity;
        PlaylistName playlist = this.playlist;
        Application application = activity.getApplication();
        ViewModelFactory factory = new ViewModelFactory(application);
        ViewModelStore store = activity.getViewModelStore();
        // ViewModelProvider keyed on the activity's store returns the same CastViewModel for
        // repeated clicks on this activity, and that instance is also stored in the static
        // ViewModelHolder.ourInstance.
        CastViewModel castViewModel = new ViewModelProvider(store, factory).get(CastViewModel.class);
        ViewModelHolder.ourInstance = castViewModel;
        Integer id = null;
        if (castViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ourInstance");
            throw null;
        }
        if (playlist != null) {
            id = playlist.id;
        }
        // A null playlist, or a playlist whose id is null, stops here with a NullPointerException
        // before anything is deleted.
        Intrinsics.checkNotNull(id);
        castViewModel.deletePlayListNameById(id);
        // The toast is built from the name held in memory, so a playlist named Rock gives "Rock
        // removed".
        AdConfig.showToast(activity, Intrinsics.stringPlus(playlist.name, " removed"));
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
