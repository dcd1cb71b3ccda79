/*
 * Receives the answer to whether a playlist name already exists and acts on it for the video list
 * screen. A true answer only shows an "already exists" toast and leaves the sheet open. A false
 * answer either inserts a new playlist, then toasts and closes the sheet once the insert reports
 * back, or renames the existing playlist by id, then toasts and closes straight away. Both write
 * paths fetch CastViewModel from the activity's store and publish it through
 * ViewModelHolder.ourInstance.
 */
package app.ui.listeners;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import app.cast.data.BoolCallback;
import app.cast.data.CastViewModel;
import app.cast.data.LongCallback;
import app.cast.data.PlaylistName;
import app.cast.data.ViewModelFactory;
import app.cast.state.ViewModelHolder;
import utils.AdConfig;
import apps.casttv.screenmirroring.chromecast.activities.VideoListActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PlaylistSaver implements BoolCallback {

    public final VideoListActivity activity;

    /**
     * Chooses the insert path when true and the update-by-id path when false.
     */
    public final boolean isNew;

    /**
     * Read only on the update path, where it and its id must be non-null.
     */
    public final PlaylistName playlist;

    /**
     * The name that was checked; it is written on insert or update and appears in every toast.
     */
    public final String playlistName;

    public final BottomSheetDialog dialog;

    public PlaylistSaver(VideoListActivity activity, String playlistName, boolean isNew, PlaylistName playlist, BottomSheetDialog dialog) {
        this.activity = activity;
        this.playlistName = playlistName;
        this.isNew = isNew;
        this.playlist = playlist;
        this.dialog = dialog;
    }

    @Override
    public void onResult(boolean result) {

        // False means the name is free, so a write may go ahead; true skips to the toast at the
        // end.
        if (!result) {
            if (isNew) {
                String name = this.playlistName;
                // The id is left null for the new row, and the long the insert later reports is
                // not used.
                PlaylistName playlistName = new PlaylistName(null, name);
                final VideoListActivity videoListActivity = this.activity;
                Application application = videoListActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "application");
                Intrinsics.checkNotNullParameter(videoListActivity, "owner");
                ViewModelFactory viewModelFactory = new ViewModelFactory(application);
                ViewModelStore store = videoListActivity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
                ViewModelHolder.ourInstance = new ViewModelProvider(store, viewModelFactory).get(CastViewModel.class);
                CastViewModel viewModel = ViewModelHolder.ourInstance;
                if (viewModel != null) {
                    final BottomSheetDialog dialog = this.dialog;
                    // The toast and dismiss wait for the insert's callback rather than running
                    // right after insertPlayListName, so the sheet stays open until the insert
                    // answers.
                    LongCallback addedCallback = new LongCallback() {
                        public void onResult(long result) {
                            AdConfig.showToast(videoListActivity, Intrinsics.stringPlus(name, " added"));
                            dialog.dismiss();
                        }
                    };
                    viewModel.insertPlayListName(playlistName, addedCallback);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("ourInstance");
                    throw null;
                }
            } else {
                final String name = this.playlistName;
                final VideoListActivity videoListActivity = this.activity;
                Application application = videoListActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "application");
                Intrinsics.checkNotNullParameter(videoListActivity, "owner");
                ViewModelFactory viewModelFactory = new ViewModelFactory(application);
                ViewModelStore store = videoListActivity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
                ViewModelHolder.ourInstance = new ViewModelProvider(store, viewModelFactory).get(CastViewModel.class);

                CastViewModel viewModel = ViewModelHolder.ourInstance;
                if (viewModel != null) {
                    // The update needs the existing playlist's id; a null playlist or id throws
                    // before updatePlayListNameById runs.
                    PlaylistName playlistName = this.playlist;
                    Integer id = playlistName != null ? playlistName.id : null;
                    Intrinsics.checkNotNull(id);
                    viewModel.updatePlayListNameById(name, id);
                    // Unlike the insert path, the toast and dismiss follow the update call
                    // directly, with no callback in between.
                    AdConfig.showToast(videoListActivity, Intrinsics.stringPlus(this.playlistName, " updated"));
                    this.dialog.dismiss();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("ourInstance");
                    throw null;
                }
            }
        } else {
            // If the name Rock already exists, the toast reads "Rock already exists" and the sheet
            // stays open so the name can be changed.
            AdConfig.showToast(activity, Intrinsics.stringPlus(this.playlistName, " already exists"));
        }
    }
}
