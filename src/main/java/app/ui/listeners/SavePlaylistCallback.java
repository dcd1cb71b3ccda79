/*
 * Finishes saving a playlist name after the CastViewModel reports whether that name already
 * exists. A taken name only shows a toast and leaves the bottom sheet open. Otherwise a new name
 * is inserted, or an existing playlist is renamed by its id, and each path ends with a toast and
 * the sheet dismissed. For inserts, the toast and dismissal wait for AddPlaylistCallback.
 */
package app.ui.listeners;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import apps.casttv.screenmirroring.chromecast.activities.AudioListActivity;
import utils.AdConfig;
import app.cast.data.BoolCallback;
import app.cast.data.CastViewModel;
import app.cast.data.LongCallback;
import app.cast.data.PlaylistName;
import app.cast.data.ViewModelFactory;
import app.cast.state.ViewModelHolder;

import kotlin.jvm.internal.Intrinsics;

public final class SavePlaylistCallback implements BoolCallback {
    public final AudioListActivity activity;
    public final BottomSheetDialog bottomSheet;
    public final boolean isNew;
    public final String name;
    public final PlaylistName playlist;

    public SavePlaylistCallback(AudioListActivity activity, String name, boolean isNew, PlaylistName playlist, BottomSheetDialog bottomSheet) {
        this.activity = activity;
        this.name = name;
        this.isNew = isNew;
        this.playlist = playlist;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public void onResult(boolean exists) {
        if (exists) {
            AdConfig.showToast(activity, Intrinsics.stringPlus(name, " already exists"));
        } else if (isNew) {
            // The new row is built with a null id and only the name.
            PlaylistName playlistName = new PlaylistName(null, name);
            CastViewModel castViewModel = new ViewModelProvider(activity.getViewModelStore(), new ViewModelFactory(activity.getApplication())).get(CastViewModel.class);
            ViewModelHolder.ourInstance = castViewModel;
            if (castViewModel != null) {
                // The "added" toast and the sheet dismissal happen only when
                // AddPlaylistCallback.onResult is called.
                castViewModel.insertPlayListName(playlistName, new AddPlaylistCallback(activity, name, bottomSheet));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ourInstance");
            throw null;
        } else {
            CastViewModel castViewModel = new ViewModelProvider(activity.getViewModelStore(), new ViewModelFactory(activity.getApplication())).get(CastViewModel.class);
            ViewModelHolder.ourInstance = castViewModel;
            if (castViewModel != null) {
                Integer id = playlist == null ? null : playlist.id;
                // Renaming needs the playlist passed at construction, with an id; a missing
                // playlist or id throws here before any update.
                Intrinsics.checkNotNull(id);
                castViewModel.updatePlayListNameById(name, id);
                // Unlike the insert path, the toast and dismissal follow the update call directly
                // without waiting for a result, so renaming to Jazz shows "Jazz updated" at once.
                AdConfig.showToast(activity, Intrinsics.stringPlus(name, " updated"));
                bottomSheet.dismiss();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ourInstance");
            throw null;
        }
    }

    /**
     * Completion for the insert path: it reports the name as added and closes the same bottom
     * sheet the save began from.
     */
    public static final class AddPlaylistCallback implements LongCallback {
        public final AudioListActivity activity;
        public final BottomSheetDialog bottomSheet;
        public final String name;

        public AddPlaylistCallback(AudioListActivity activity, String name, BottomSheetDialog bottomSheet) {
            this.activity = activity;
            this.name = name;
            this.bottomSheet = bottomSheet;
        }

        @Override
        public void onResult(long id) {
            AdConfig.showToast(activity, Intrinsics.stringPlus(name, " added"));
            bottomSheet.dismiss();
        }
    }
}
