/*
 * When the photo pager stops scrolling, the first visible pager item becomes the activity's
 * position. The activity loads that media, and the thumbnail list scrolls to the same index and
 * marks it selected.
 */
package app.ui.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apps.casttv.screenmirroring.chromecast.activities.CastPhotoActivity

class CastPhotoScrollListener(
    private val activity: CastPhotoActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Throws ClassCastException if recPhotoPager uses another layout manager.
            val layoutManager = activity.binding.recPhotoPager.layoutManager as LinearLayoutManager
            // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) for an empty
            // pager, and that value is passed on unchanged.
            activity.position = layoutManager.findFirstVisibleItemPosition()
            activity.loadCurrentMedia()
            activity.binding.recPhotoView.scrollToPosition(
                activity.position
            )
            activity.castPhotoViewAdapter.selectPosition(
                activity.position
            )
        }
    }
}
