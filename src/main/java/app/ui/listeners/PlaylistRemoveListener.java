/*
 * Confirm button of the remove-playlist dialog on the audio list screen. It deletes the playlist
 * by id through the shared view model, shows a toast naming the playlist, and dismisses the
 * dialog.
 */
package app.ui.listeners;

import android.app.Application;
import android.content.DialogInterface;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import app.cast.data.CastViewModel;
import app.cast.data.PlaylistName;
import app.cast.data.ViewModelFactory;
import app.cast.state.ViewModelHolder;
import utils.AdConfig;
import apps.casttv.screenmirroring.chromecast.activities.AudioListActivity;

public final class PlaylistRemoveListener implements DialogInterface.OnClickListener {

    public final AudioListActivity activity;

    public final PlaylistName playlist;

    public PlaylistRemoveListener(AudioListActivity activity, PlaylistName playlistName) {
        this.activity = activity;
        this.playlist = playlistName;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AudioListActivity listActivity = this.activity;
        PlaylistName playlistName = this.playlist;

        Intrinsics.checkNotNullParameter(listActivity, "this$0");
        Application application = listActivity.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "application");
        ViewModelFactory factory = new ViewModelFactory(application);
        ViewModelStore store = listActivity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
        // The view model is fetched from the activity's store and written into the static holder,
        // replacing whatever instance the holder had before.
        ViewModelHolder.ourInstance = new ViewModelProvider(store, factory).get(CastViewModel.class);
        CastViewModel viewModel = ViewModelHolder.ourInstance;
        if (viewModel != null) {
            // A null playlist or a null id fails checkNotNull with NullPointerException before
            // anything is deleted.
            Integer id = playlistName != null ? playlistName.id : null;
            Intrinsics.checkNotNull(id);
            viewModel.deletePlayListNameById(id);
            // For a playlist named Rock the toast reads "Rock removed".
            AdConfig.showToast(listActivity, Intrinsics.stringPlus(playlistName.name, " removed"));

            // When dialog is null there is nothing to dismiss, and the delete and toast have
            // already run.
            if (dialog != null) {
                dialog.dismiss();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("ourInstance");
            throw null;
        }
    }
}
