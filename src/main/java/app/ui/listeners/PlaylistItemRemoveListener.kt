/*
 * Removes a playlist when its dialog is clicked. The click takes the activity's CastViewModel and
 * publishes it in ViewModelHolder. It then starts the delete by id, shows a toast with the
 * playlist name and dismisses the dialog. The which argument is never read, so any button that
 * uses this listener deletes.
 */
package app.ui.listeners

import android.content.DialogInterface
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import utils.AdConfig
import app.cast.data.CastViewModel
import app.cast.data.DeletePlayListById
import app.cast.data.Playlist
import app.cast.data.ViewModelFactory
import app.cast.state.ViewModelHolder
import apps.casttv.screenmirroring.chromecast.activities.PlaylistActivity
import kotlinx.coroutines.launch

class PlaylistItemRemoveListener(
    private val activity: PlaylistActivity,
    private val selectedPlaylist: Playlist,
    private val selectedPlaylistName: String
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
                // ViewModelProvider keyed to the activity returns the CastViewModel the activity
                // already holds, if there is one; the factory only builds one when none exists
                // yet.
                val castViewModel = ViewModelProvider(
                    activity, ViewModelFactory(activity.application)
                )[CastViewModel::class.java]
                ViewModelHolder.ourInstance = castViewModel
                // Throws if the playlist has no id; nothing is deleted and the dialog stays open.
                val playlistId = selectedPlaylist.id!!

                // Runs in the view model's scope, so the delete is not tied to the dialog's
                // lifetime.
                castViewModel.viewModelScope.launch {
                    // DeletePlayListById is built and then invoked at once; the trailing () calls
                    // its invoke operator inside the coroutine.
                    DeletePlayListById(castViewModel, playlistId)()
                }
                // Shown at once; launch does not wait, so the delete may still be running.
                AdConfig.showToast(activity, "$selectedPlaylistName removed")
                dialog?.dismiss()
            }
}
