/*
 * Casts local video files from AdConfig.videos to a connected Cast receiver and shows playback
 * controls and ads around it. onCreate binds ServerService, reads the current Cast session and its
 * RemoteMediaClient, and picks the starting video from the intent's "position" index.
 * castCurrentVideo builds a stream URL by appending the encoded file name to a base URL, loads it
 * with autoplay, and records the video as recent; playNext advances the shared currentIndex and
 * calls it again. Callbacks and listeners registered on the media client are kept in fields so
 * onDestroy can remove the same objects. The back press, the home button and a device-disconnect
 * event each stop the server service and finish the screen; back and home do so only once their
 * ad's onClosed runs.
 */
package apps.casttv.screenmirroring.chromecast.activities

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import apps.casttv.screenmirroring.chromecast.R
import apps.pellavik.screenmirroring.chromecast.admanager.AdManager
import apps.casttv.screenmirroring.chromecast.model.CastVideo
import apps.casttv.screenmirroring.chromecast.webserver.ServerService
import app.ads.AdListener
import app.pellavik.binding.CastVideoBinding
import app.cast.data.CastViewModel
import app.cast.data.RecentVideo
import app.cast.data.ViewModelFactory
import events.DeviceDisconnectedEvent
import app.cast.state.ViewModelHolder
import app.ui.listeners.ActivityListener
import app.ui.listeners.CastVideoProgressListener
import app.ui.listeners.CastVideoServiceConnection
import app.ui.listeners.CastVideoStateListener
import app.ui.tasks.ActivityTask
import utils.AdConfig
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.IntroductoryOverlay
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.slider.Slider
import java.io.File
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CastVideoActivity : AppCompatActivity() {

    lateinit var binding: CastVideoBinding

    /**
     * Index into AdConfig.videos of the video on screen; it comes from the intent in onCreate and
     * is advanced by playNext.
     */
    @JvmField
    var currentIndex = DEFAULT_INDEX
    /**
     * Read once in onCreate; it is null when no session exists, and castCurrentVideo loads nothing
     * unless it reports isConnected.
     */
    var castSession: CastSession? = null
    /**
     * Used as a plain string prefix: for "My Clip.mp4" the URL becomes this value followed by
     * "My%20Clip.mp4", with no separator added.
     */
    var serverUrl: String? = null
    /**
     * Assigned in onCreate before updateTitle reads it; any earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var castVideo: CastVideo
    @JvmField
    var remoteMediaClient: RemoteMediaClient? = null
    // What this screen put on remoteMediaClient, taken off again when it goes.
    var statusCallback: RemoteMediaClient.Callback? = null
    /**
     * Kept so the same listener can be removed before a new one is added and again in onDestroy.
     */
    var progressListener: RemoteMediaClient.ProgressListener? = null
    @JvmField
    var playbackMode = 1
    @JvmField
    var serverService: ServerService? = null
    /**
     * The same connection object is bound in onCreate and onResume and unbound in onDestroy.
     */
    var serviceConnection: ServiceConnection? = null
    /**
     * Computed in onCreate from the starting video's path and ends with File.separator.
     */
    @JvmField
    var videoDirectory: String? = null
    @JvmField
    var mediaRouteMenuItem: MenuItem? = null
    /**
     * Set in onCreate, added in onResume and removed in onPause, so it only receives events while
     * the screen is resumed.
     */
    lateinit var castStateListener: CastStateListener
    @JvmField
    var introOverlay: IntroductoryOverlay? = null
    var castContext: CastContext? = null
    @JvmField
    var progressDialog: ProgressDialog? = null
    /**
     * The order matters: the binding must exist before setContentView and the ad calls, and
     * castVideo must be set before updateTitle and the delayed task run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Inflated without a parent; the root is attached later by setContentView.
        val view = layoutInflater.inflate(R.layout.activity_cast_video, null, false)

        // Every view of the layout is required; the first missing one aborts with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val admobNative = ViewBindings.findChildViewById<FrameLayout>(view, R.id.admobNative)
            ?: missingView(R.id.admobNative)
        val btnBackward = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.btnBackward)
            ?: missingView(R.id.btnBackward)
        val btnForward = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.btnForward)
            ?: missingView(R.id.btnForward)
        val btnNext = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.btnNext)
            ?: missingView(R.id.btnNext)
        val btnPlay = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.btnPlay)
            ?: missingView(R.id.btnPlay)
        val btnPlayMode = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.btnPlayMode)
            ?: missingView(R.id.btnPlayMode)
        val btnPrevious = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.btnPrevious)
            ?: missingView(R.id.btnPrevious)
        val btnStop = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnStop)
            ?: missingView(R.id.btnStop)
        val cardControl = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cardControl)
            ?: missingView(R.id.cardControl)
        val cardNative = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cardNative)
            ?: missingView(R.id.cardNative)
        val imgPlay = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgPlay)
            ?: missingView(R.id.imgPlay)
        val imgPlayMode = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgPlayMode)
            ?: missingView(R.id.imgPlayMode)
        val seekDuration = ViewBindings.findChildViewById<Slider>(view, R.id.seekDuration)
            ?: missingView(R.id.seekDuration)
        val txtDuration = ViewBindings.findChildViewById<TextView>(view, R.id.txtDuration)
            ?: missingView(R.id.txtDuration)
        val txtProgress = ViewBindings.findChildViewById<TextView>(view, R.id.txtProgress)
            ?: missingView(R.id.txtProgress)

        // The binding is assembled by hand from the looked-up views; the root must be a
        // ConstraintLayout or the cast throws ClassCastException.
        binding = CastVideoBinding(
            view as ConstraintLayout, admobNative, btnBackward, btnForward, btnNext,
            btnPlay, btnPlayMode, btnPrevious, btnStop, cardControl, cardNative,
            imgPlay, imgPlayMode, seekDuration, txtDuration, txtProgress
        )
        supportActionBar?.elevation = 0F

        setContentView(binding.root)
        AdManager.getInstance().loadAds(this)

        AdManager.getInstance().showBannerAd(
            this, binding.admobNative,
            binding.cardNative
        )

        serviceConnection = CastVideoServiceConnection(this)
        // BIND_AUTO_CREATE starts the service if it is not running; the connection result arrives
        // asynchronously through CastVideoServiceConnection.
        bindService(
            Intent(this,
                ServerService::class.java), serviceConnection!!,
            BIND_AUTO_CREATE
        )
        serverUrl = AdConfig.getBaseUrl(this)
        castStateListener = ActivityListener(this, 2)
        castContext = CastContext.getSharedInstance(this)
        val sessionManager = castContext?.sessionManager
        // With no active session this is null, so remoteMediaClient stays null and no status
        // callback is registered.
        castSession = sessionManager?.currentCastSession
        remoteMediaClient = castSession?.remoteMediaClient
        // The callback is saved in statusCallback at creation so onDestroy unregisters the exact
        // object registered here.
        remoteMediaClient?.registerCallback(
            CastVideoStateListener(
                this
            ).also { statusCallback = it }
        )
        if (intent != null) {
            // A missing extra falls back to DEFAULT_INDEX; any value given must be a valid index,
            // because the next step indexes AdConfig.videos directly.
            currentIndex =
                if (intent.hasExtra("position")) intent.getIntExtra("position", DEFAULT_INDEX) else DEFAULT_INDEX
        }

        castVideo = AdConfig.videos[currentIndex]
        updateTitle()
        // For "/sdcard/Movies/a.mp4" this gives "/sdcard/Movies/"; a path with no parent component
        // throws NullPointerException here.
        videoDirectory = File(castVideo.path).parent!! + File.separator
        val delayMillis = 500.toLong()
        // The task runs on the main thread 500 ms after onCreate returns.
        Handler(Looper.getMainLooper()).postDelayed(
            ActivityTask(
                this,
                2
            ),
            delayMillis
        )
    }

    override fun onDestroy() {
        // The binding is released even when serverService was never assigned.
        serviceConnection?.let { unbindService(it) }
        // Both removals use the references saved when registering; with no media client they are
        // skipped.
        remoteMediaClient?.unregisterCallback(statusCallback)
        remoteMediaClient?.removeProgressListener(progressListener)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        serviceConnection?.also {
            // Binds again each time the screen resumes, using the same connection object.
            bindService(
                Intent(this,
                    ServerService::class.java), it,
                BIND_AUTO_CREATE
            )
        }

        castContext?.addCastStateListener(castStateListener)
    }

    /**
     * castVideo and the title are refreshed from currentIndex even when not connected; loading,
     * progress tracking and the recent-video record happen only for a connected session.
     */
    fun castCurrentVideo() {
        castVideo = AdConfig.videos[currentIndex]
        updateTitle()
        if (castSession?.isConnected == true) {
            if (remoteMediaClient != null) {
                val mediaMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
                mediaMetadata.putString(
                    MediaMetadata.KEY_TITLE,
                    File(castVideo.path).name
                )
                // The URL is the server base plus the URL-encoded file name, so the server is
                // expected to serve files by name.
                val mediaInfo = MediaInfo.Builder(
                    serverUrl + Uri.encode(File(castVideo.path).name)
                )
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setContentType(castVideo.mimeType)
                    .setMetadata(mediaMetadata)
                    .setStreamDuration(castVideo.duration.toLong())
                    .build()
                // Playback starts automatically from position 0 at normal rate.
                remoteMediaClient!!.load(
                    MediaLoadRequestData.Builder()
                        .setMediaInfo(mediaInfo)
                        .setAutoplay(true)
                        .setCurrentTime(0)
                        .setPlaybackRate(1.0)
                        .setCredentials("user-credentials")
                        .setAtvCredentials("atv-user-credentials")
                        .build()
                )
            }
            // The progress callback fires every 1000 ms of playback; the last video's goes first.
            remoteMediaClient?.removeProgressListener(progressListener)
            remoteMediaClient?.addProgressListener(
                CastVideoProgressListener(
                    this
                ).also { progressListener = it }, 1000L
            )

            val recentVideo = RecentVideo(
                null,
                castVideo.path,
                castVideo.duration,
                castVideo.mimeType
            )

            // Scoped to this activity, so repeated calls return the same CastViewModel instance.
            val viewModel = ViewModelProvider(this, ViewModelFactory(application)).get(
                CastViewModel::class.java
            )

            ViewModelHolder.ourInstance = viewModel
            // The insert runs in viewModelScope and is cancelled if the ViewModel is cleared
            // first.
            viewModel.viewModelScope.launch {
                viewModel.repository.insertRecentVideos(recentVideo, null)
            }

        }
    }

    fun playNext() {
        val num = currentIndex
        // Wraps at the end: with 3 videos, index 2 goes to 0, while index 1 goes to 2.
        currentIndex = if (num == AdConfig.videos.size - 1) 0 else currentIndex + 1
        castCurrentVideo()
    }

    /**
     * Acts on the passed activity rather than on this; it stops remote playback, then the local
     * server, then the service, and finally finishes.
     */
    fun releaseAndExit(activity: CastVideoActivity) {
        activity.remoteMediaClient?.stop()
        activity.serverService?.stopServer()
        activity.stopService(Intent(activity, ServerService::class.java))
        activity.finish()
    }

    /**
     * Shows only the file name, not the full path.
     */
    fun updateTitle() {
        this.supportActionBar?.title = File(castVideo.path).name
    }

    override fun onStart() {
        super.onStart()
        // Registered between onStart and onStop, so disconnect events are only delivered while the
        // screen is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
    @Subscribe
    fun deviceDisconnected(disconnected: DeviceDisconnectedEvent) {
        serverService?.stopServer()
        stopService(Intent(this, ServerService::class.java))
        AdConfig.showToast(this, "Disconnected successfully")
        finish()
    }

    /**
     * super is not called; the screen closes only when the ad listener's onClosed calls
     * releaseAndExit.
     */
    override fun onBackPressed() {
        AdManager.getInstance().showBackPressAd(this,object : AdListener {
            override fun onOpened() {
                AdConfig.onAdOpened(this@CastVideoActivity)
            }
            override fun onClosed() {
                releaseAndExit(this@CastVideoActivity)
            }
        })
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.cast, menu)
        // Attaches the Cast route picker to the menu item so the user can choose a receiver from
        // the toolbar.
        mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(
            applicationContext, menu, R.id.media_route_menu_item_custom
        )
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home returns true at once, and the exit itself waits for the interstitial's onClosed
        // callback.
        return if (item.itemId == android.R.id.home) {

            AdManager.getInstance().showInterstitial(this, object : AdListener {
                override fun onOpened() {
                    AdConfig.onAdOpened(this@CastVideoActivity)
                }
                override fun onClosed() {
                    releaseAndExit(this@CastVideoActivity)
                }

            })

            true

        } else super.onOptionsItemSelected(item)
    }


    companion object {
        /**
         * Used when the intent carries no "position" extra.
         */
        const val DEFAULT_INDEX = 0
    }
    override fun onPause() {
        super.onPause()
        // Paired with the add in onResume.
        castContext?.removeCastStateListener(castStateListener)
    }

}
