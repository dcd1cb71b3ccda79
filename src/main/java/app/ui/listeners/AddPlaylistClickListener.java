/*
 * Handles the save button of the playlist name sheet on the audio list screen. It reads and trims
 * the typed name, rejects an empty result with a toast, and otherwise asks the shared view model
 * whether that name exists. What happens next is left to SavePlaylistCallback. The view model is
 * fetched from the activity's ViewModelStore and written into ViewModelHolder.ourInstance, so code
 * that reads that static gets the same instance.
 */
package app.ui.listeners;

import android.app.Application;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.cast.data.CastViewModel;
import app.cast.data.PlaylistName;
import app.cast.data.ViewModelFactory;
import app.cast.state.ViewModelHolder;
import app.pellavik.binding.BottomSheetEditBinding;
import utils.AdConfig;
import apps.casttv.screenmirroring.chromecast.activities.AudioListActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class AddPlaylistClickListener implements View.OnClickListener {

    public final AudioListActivity activity;

    /**
     * Not read here; passed unchanged to SavePlaylistCallback together with playlist.
     */
    public final boolean isNew;

    public final BottomSheetEditBinding binding;

    /**
     * Handed on unchanged to the callback; unlike binding, activity and sheet, it is not
     * null-checked in onClick.
     */
    public final PlaylistName playlist;

    public final BottomSheetDialog sheet;

    public AddPlaylistClickListener(BottomSheetEditBinding bottomSheetEditBinding, AudioListActivity activity, boolean isNew, PlaylistName playlistName, BottomSheetDialog sheet) {
        this.binding = bottomSheetEditBinding;
        this.activity = activity;
        this.isNew = isNew;
        this.playlist = playlistName;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetEditBinding binding = this.binding;
        AudioListActivity listActivity = this.activity;
        boolean isNew = this.isNew;
        PlaylistName playlistName = this.playlist;
        BottomSheetDialog bottomSheetDialog = this.sheet;

        // Only a null binding, activity or sheet throws here; playlist is not checked.
        Intrinsics.checkNotNullParameter(binding, "$dialogAddPlaylistBinding");
        Intrinsics.checkNotNullParameter(listActivity, "this$0");
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
        AppCompatEditText editText = binding.nameInput;
        Editable text = editText.getText();

        // This is the text from the sheet's edit field, passed through StringsKt.trim before use.
        String name = String.valueOf(text == null ? null : StringsKt.trim(text));
        // Whitespace-only input trims to an empty string, so "   " gets the toast and no lookup is
        // made.
        if (name.length() > 0) {
            Application application = listActivity.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "application");
            ViewModelFactory factory = new ViewModelFactory(application);
            ViewModelStore store = listActivity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
            // ViewModelProvider returns the CastViewModel already held in this store if there is
            // one, else builds one through the factory; the result is stored in the static holder
            // before use.
            ViewModelHolder.ourInstance = new ViewModelProvider(store, factory).get(CastViewModel.class);
            CastViewModel viewModel = ViewModelHolder.ourInstance;
            if (viewModel != null) {
                // The existence check runs first, and SavePlaylistCallback receives its answer
                // along with the activity, name, mode flag, playlist and sheet.
                viewModel.hasPlayListName(name, new SavePlaylistCallback(listActivity, name, isNew, playlistName, bottomSheetDialog));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("ourInstance");
                throw null;
            }
        } else {
            AdConfig.showToast(listActivity, "Please enter playlist name");
            return;
        }
    }
}
