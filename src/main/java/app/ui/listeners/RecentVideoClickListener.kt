/*
 * A click on any dialog button clears all recent videos, since which is ignored. The
 * activity-scoped CastViewModel is stored in ViewModelHolder and runs the deletion, and the dialog
 * is dismissed without waiting.
 */
package app.ui.listeners

import android.content.DialogInterface
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.cast.data.CastViewModel
import app.cast.data.DeleteAllRecentVideos
import app.cast.data.ViewModelFactory
import app.cast.state.ViewModelHolder
import apps.casttv.screenmirroring.chromecast.activities.RecentVideoActivity
import kotlinx.coroutines.launch

class RecentVideoClickListener(
    private val activity: RecentVideoActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
                // ViewModelProvider returns the existing instance on later clicks, and the factory
                // is used only when none exists yet.
                val castViewModel = ViewModelProvider(
                    activity, ViewModelFactory(activity.application)
                )[CastViewModel::class.java]
                ViewModelHolder.ourInstance = castViewModel

                // viewModelScope outlives the dialog, so the deletion keeps running after
                // dismissal until the view model is cleared.
                castViewModel.viewModelScope.launch {
                    DeleteAllRecentVideos(castViewModel)()
                }
                dialog?.dismiss()
            }
}
