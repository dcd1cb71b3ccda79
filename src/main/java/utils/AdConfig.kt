/*
 * Process-wide state in a Kotlin object. List screens assign the item lists and players read them
 * back by index. The helpers turn a millisecond string into display text, build the server address
 * and show toasts.
 */
package utils

import android.app.Activity
import android.content.Context
import android.widget.Toast
import app.cast.data.Playlist
import apps.casttv.screenmirroring.chromecast.model.CastAudio
import apps.casttv.screenmirroring.chromecast.model.CastPhoto
import apps.casttv.screenmirroring.chromecast.model.CastVideo
import apps.casttv.screenmirroring.chromecast.webserver.ServerService
import java.util.Locale

/**
 * The app's shared state and helpers: the lists the list screens hand to the players, the TV
 * brands, the spacing of ad rows, the server's base URL, toasts and duration text.
 */
object AdConfig {
    /** An ad row follows every adInterval items of a list. */
    @JvmField
    var adInterval = 4

    @JvmField
    val tvBrands: MutableList<String> = ArrayList()

    /** The items of the folder or playlist being cast; the players index into them. */
    @JvmField
    var videos: List<CastVideo> = ArrayList()

    /**
     * The lists are read-only vars, so a screen hands over items by assigning a new list, not by
     * editing one.
     */
    @JvmField
    var castAudios: List<CastAudio> = ArrayList()

    @JvmField
    var castPhotos: List<CastPhoto> = ArrayList()

    @JvmField
    var playlistItems: List<Playlist> = ArrayList()

    @JvmStatic
    fun showToast(context: Context, message: String) {
        // Toast.makeText needs a thread with a Looper, so call this from the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** The address the TV fetches the cast files from; ends with "/". */
    @JvmStatic
    fun getBaseUrl(context: Context): String = ServerService.getBaseUrl(context)

    /** Milliseconds as text, "mm:ss" or "h:mm:ss". */
    @JvmStatic
    fun formatDuration(duration: String?): String {
        // A null or non-numeric string counts as 0 ms and gives "00:00"; "65000" is 65 s and gives
        // "01:05"; "3723000" is 3723 s, one hour, and gives "1:02:03".
        val seconds = (duration?.toLongOrNull() ?: 0L) / 1000
        val hours = seconds / 3600
        return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60)
        else String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

    /** Called when an ad opens over a screen; the screen's action waits for the ad to close. */
    @JvmStatic
    fun onAdOpened(activity: Activity) {
    }
}
