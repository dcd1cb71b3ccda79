/*
 * Save button handler for the playlist name bottom sheet in PlaylistNameActivity. It trims the
 * typed name and refuses an empty one with a toast. Otherwise it asks the CastViewModel whether
 * the name exists, passing the edit flag, the playlist and the sheet to PlaylistSaveCallback to
 * act on the answer.
 */
package app.ui.listeners;

import android.app.Application;
import android.text.Editable;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import apps.casttv.screenmirroring.chromecast.activities.PlaylistNameActivity;
import app.pellavik.binding.BottomSheetEditBinding;
import utils.AdConfig;
import app.cast.data.CastViewModel;
import app.cast.data.PlaylistName;
import app.cast.data.ViewModelFactory;
import app.cast.state.ViewModelHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SavePlaylistClickListener implements View.OnClickListener {
    public final BottomSheetEditBinding binding;
    public final PlaylistNameActivity activity;
    public final BottomSheetDialog bottomSheet;
    public final boolean isEdit;
    public final PlaylistName playlist;

    public SavePlaylistClickListener(BottomSheetEditBinding binding, PlaylistNameActivity activity, boolean isEdit, PlaylistName playlist, BottomSheetDialog bottomSheet) {
        this.binding = binding;
        this.activity = activity;
        this.isEdit = isEdit;
        this.playlist = playlist;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View view) {
        Editable text = binding.nameInput.getText();
        // Trimming first means input of only spaces counts as empty, and " Rock " is checked as
        // "Rock".
        String name = String.valueOf(text == null ? null : StringsKt.trim(text));
        if (name.length() > 0) {
            Application application = activity.getApplication();
            ViewModelFactory factory = new ViewModelFactory(application);
            ViewModelStore store = activity.getViewModelStore();
            // The activity's store gives the same CastViewModel on every click, and that instance
            // is also placed in the static ViewModelHolder.ourInstance.
            CastViewModel castViewModel = new ViewModelProvider(store, factory).get(CastViewModel.class);
            ViewModelHolder.ourInstance = castViewModel;
            if (castViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ourInstance");
                throw null;
            }
            // The sheet stays open here, and nothing is written in this method; the callback acts
            // once it gets the existence result.
            castViewModel.hasPlayListName(name, new PlaylistSaveCallback(activity, name, isEdit, playlist, bottomSheet));
        } else {
            AdConfig.showToast(activity, "Please enter playlist name");
        }
    }
}
