/*
 * A tapped route becomes the MediaRouter's selected route through select(); the listener holds no
 * state.
 */
package apps.casttv.screenmirroring.chromecast.activities

import app.castlist.CastDeviceAdapter
import androidx.mediarouter.media.MediaRouter

class RouteSelectListener : CastDeviceAdapter.OnDeviceSelectedListener {
    override fun onDeviceSelected(routeInfo: MediaRouter.RouteInfo) {
        routeInfo.select()
    }
}
