/*
 * Handles the save button of the playlist name sheet. It reads and trims the typed name and
 * rejects an empty one with a toast. Otherwise it asks the shared CastViewModel whether that name
 * already exists and hands PlaylistSaver the activity, name, new-playlist flag, existing playlist
 * and sheet so it can act on the answer.
 */
package app.ui.listeners;

import android.app.Application;
import android.text.Editable;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.cast.data.CastViewModel;
import app.cast.data.PlaylistName;
import app.cast.data.ViewModelFactory;
import app.pellavik.binding.BottomSheetEditBinding;
import apps.casttv.screenmirroring.chromecast.activities.VideoListActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.cast.state.ViewModelHolder;
import kotlin.text.StringsKt;
import utils.AdConfig;

/** Checks the entered playlist name and hands it on for saving. */
public final class PlaylistCreateClickListener implements View.OnClickListener {
    private final BottomSheetEditBinding dialogAddPlaylistBinding;
    private final VideoListActivity activity;
    private final boolean isNewPlaylist;
    private final PlaylistName playlist;
    private final BottomSheetDialog bottomSheetDialog;
    public PlaylistCreateClickListener(BottomSheetEditBinding dialogAddPlaylistBinding, VideoListActivity activity, boolean isNewPlaylist, PlaylistName playlist, BottomSheetDialog bottomSheetDialog) {
        this.dialogAddPlaylistBinding = dialogAddPlaylistBinding;
        this.activity = activity;
        this.isNewPlaylist = isNewPlaylist;
        this.playlist = playlist;
        this.bottomSheetDialog = bottomSheetDialog;
    }


    @Override
    public final void onClick(View view) {
        String name;
        BottomSheetEditBinding binding = dialogAddPlaylistBinding;
        VideoListActivity owner = activity;
        boolean newPlaylist = isNewPlaylist;
        PlaylistName playlistName = playlist;
        BottomSheetDialog sheet = bottomSheetDialog;
        Editable text = binding.nameInput.getText();
        // Trimming first means "  mix " is checked as "mix" and a name made only of spaces is
        // rejected.
        name = String.valueOf(text == null ? null : StringsKt.trim(text));

        boolean hasName = name.length() > 0;
        if (hasName) {
            Application application = owner.getApplication();
            ViewModelFactory viewModelFactory = new ViewModelFactory(application);
            // The provider is keyed on the activity's ViewModelStore, so repeated clicks get the
            // same CastViewModel already held there; the factory only matters when none exists
            // yet.
            ViewModelProvider viewModelProvider = new ViewModelProvider(owner.getViewModelStore(), viewModelFactory);
            CastViewModel castViewModel = viewModelProvider.get(CastViewModel.class);
            // The instance is also published to ViewModelHolder for code that reads it statically.
            ViewModelHolder.ourInstance = castViewModel;
            castViewModel.hasPlayListName(name, new PlaylistSaver(owner, name, newPlaylist, playlistName, sheet));
        } else {
            AdConfig.showToast(owner, "Please enter playlist name");
        }
    }
}
