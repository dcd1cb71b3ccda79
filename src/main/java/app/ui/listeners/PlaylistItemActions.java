/*
 * Reacts to rows in the video screen's playlist list. Selecting the row whose id is 0 opens the
 * playlist dialog for a new name. Selecting any other row asks the shared view model whether the
 * video is already in that playlist. Rename reopens the dialog for the chosen playlist, and remove
 * asks for confirmation first. The confirmation dialog is stored on the activity's alertDialog
 * field, which remove checks so a second dialog is not stacked over one already showing.
 */
package app.ui.listeners;

import android.app.Application;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import app.cast.data.CastViewModel;
import app.cast.data.PlaylistName;
import app.cast.data.ViewModelFactory;
import app.cast.state.ViewModelHolder;
import app.castlist.PlaylistNameAdapter;
import app.support.util.ValueHelpers;
import apps.casttv.screenmirroring.chromecast.activities.VideoListActivity;
import apps.casttv.screenmirroring.chromecast.model.CastVideo;

import java.util.Objects;

public final class PlaylistItemActions implements PlaylistNameAdapter.PlaylistNameListener {

    public final VideoListActivity activity;

    public final CastVideo video;

    public PlaylistItemActions(VideoListActivity activity, CastVideo video) {
        this.activity = activity;
        this.video = video;
    }

    @Override
    public void onSelect(PlaylistName playlistName) {
        Intrinsics.checkNotNullParameter(playlistName, "playlistName");
        Integer selectedId = playlistName.id;
        // Id 0 is handled as the create entry: true asks showPlaylistDialog for a new name, and
        // null gives it no playlist to edit.
        if (selectedId != null && selectedId.intValue() == 0) {
            VideoListActivity.showPlaylistDialog(this.activity, true, null);
        } else {
            VideoListActivity activity = this.activity;
            CastVideo video = this.video;
            Objects.requireNonNull(activity);
            Number id = playlistName.id;
            // A row with a null id does nothing.
            if (id != null) {
                int playlistId = id.intValue();
                Application application = activity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "application");
                ViewModelFactory factory = new ViewModelFactory(application);
                ViewModelStore store = activity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
                // The view model comes from the activity's store and is published through the
                // static holder before use.
                ViewModelHolder.ourInstance = new ViewModelProvider(store, factory).get(CastViewModel.class);
                CastViewModel viewModel = ViewModelHolder.ourInstance;
                if (viewModel != null) {
                    // hasPlayList checks the video's path against the chosen playlist id, and
                    // VideoAddCallback receives the answer.
                    viewModel.hasPlayList(video.getPath(), playlistId, new VideoAddCallback(activity, playlistName, playlistId, video));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("ourInstance");
                    throw null;
                }
            }
        }
    }

    @Override
    public void onRename(PlaylistName playlistName) {
        Intrinsics.checkNotNullParameter(playlistName, "playlistName");
        // Passing false plus the selected playlist opens the same dialog with that playlist,
        // instead of the empty create form.
        VideoListActivity.showPlaylistDialog(this.activity, false, playlistName);
    }

    @Override
    public void onRemove(PlaylistName playlistName) {
        Intrinsics.checkNotNullParameter(playlistName, "playlistName");
        Dialog dialog = this.activity.alertDialog;
        // A tap while the previous dialog is still showing is ignored.
        if (dialog == null || !dialog.isShowing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            // For a playlist named Rock the title reads "Remove Rock?".
            builder.setTitle(ValueHelpers.newBuilder("Remove ").append(playlistName.name).append('?').toString());
            RemoveDialogClickListener removeListener = new RemoveDialogClickListener(this.activity, playlistName);
            // OK goes to RemoveDialogClickListener with this playlist; CANCEL uses the shared
            // listDismiss listener.
            builder.setPositiveButton("OK", removeListener);
            DismissDialogListener dismissDialogListener = DismissDialogListener.listDismiss;
            builder.setNegativeButton("CANCEL", dismissDialogListener);
            AlertDialog removeDialog = builder.create();
            // Stored before show(), so the isShowing check above sees this dialog on the next tap.
            this.activity.alertDialog = removeDialog;
            removeDialog.show();
        }
    }
}
