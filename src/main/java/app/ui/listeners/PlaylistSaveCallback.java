/*
 * Acts on a playlist-name existence check. A taken name shows a toast and leaves the dialog open.
 * Otherwise the name is inserted as a new playlist or written to an existing playlist's id. Both
 * write paths get CastViewModel from the activity's ViewModelStore through a ViewModelFactory and
 * store it in ViewModelHolder.ourInstance before use. An insert closes the dialog only when
 * PlaylistAddCallback runs, while a rename toasts and dismisses right after calling
 * updatePlayListNameById.
 */
package app.ui.listeners;

import android.app.Application;

import apps.casttv.screenmirroring.chromecast.activities.PlaylistNameActivity;
import app.cast.data.BoolCallback;
import app.cast.data.CastViewModel;
import app.cast.data.PlaylistName;
import app.cast.data.ViewModelFactory;
import app.cast.state.ViewModelHolder;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import utils.AdConfig;

public final class PlaylistSaveCallback implements BoolCallback {
    public final PlaylistNameActivity activity;
    public final String name;
    /**
     * Chooses insert over rename; when false, existing must be non-null so its id can be read.
     */
    public final boolean isNew;
    public final PlaylistName existing;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    @Override
    public void onResult(boolean exists) {
        // A duplicate name stops here without closing the dialog, so the user can enter another.
        if (exists) {
            AdConfig.showToast(activity, name +" already exists");
            return;
        }
        if(isNew) {
            PlaylistName playListName = new PlaylistName(null, name);
            Application application = activity.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "application");
            Intrinsics.checkNotNullParameter(activity, "owner");
            ViewModelFactory factory = new ViewModelFactory(application);
            ViewModelStore store = activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
            // ViewModelProvider returns the CastViewModel already held in this activity's store if
            // one exists, so repeated saves share one instance.
            CastViewModel viewModel = new ViewModelProvider(store, factory).get(CastViewModel.class);
            ViewModelHolder.ourInstance = viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ourInstance");
                throw null;
            }
            // The dialog is handed on, so it closes only after the insert reports back.
            viewModel.insertPlayListName(playListName, new PlaylistAddCallback(activity,name,
                    dialog));
        } else {
            Application application = activity.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "application");
            Intrinsics.checkNotNullParameter(activity, "owner");
            ViewModelFactory factory = new ViewModelFactory(application);
            ViewModelStore store = activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
            CastViewModel viewModel = new ViewModelProvider(store, factory).get(CastViewModel.class);
            ViewModelHolder.ourInstance = viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ourInstance");
                throw null;
            }
            Integer id = null;
            if (existing != null) {
                id = existing.id;
            }
            // If existing is null, id stays null and this throws, so a rename without an existing
            // playlist fails before any write.
            Intrinsics.checkNotNull(id);
            viewModel.updatePlayListNameById(name, id);
            AdConfig.showToast(activity,name +" updated");
            // Unlike an insert, a rename dismisses without waiting for a result from the view
            // model.
            dialog.dismiss();
        }
    }

    public PlaylistSaveCallback(PlaylistNameActivity activity, String name, boolean isNew,
                         PlaylistName existing, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.activity = activity;
        this.name = name;
        this.isNew = isNew;
        this.existing = existing;
        this.dialog = dialog;
    }
}
