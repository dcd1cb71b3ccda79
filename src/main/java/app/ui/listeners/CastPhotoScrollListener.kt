package app.ui.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apps.casttv.screenmirroring.chromecast.activities.CastPhotoActivity

class CastPhotoScrollListener(
    private val activity: CastPhotoActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Acts only once scrolling stops, so positions passed mid-fling load nothing.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Throws ClassCastException if photoList uses another layout manager.
            val layoutManager = activity.binding.photoList.layoutManager as LinearLayoutManager
            // Stored first; the following calls read activity.position.
            activity.position = layoutManager.U0()
            activity.loadCurrentMedia()
            activity.binding.thumbnailList.e0(
                activity.position
            )
            activity.castPhotoViewAdapter.selectPosition(
                activity.position
            )
        }
    }
}
