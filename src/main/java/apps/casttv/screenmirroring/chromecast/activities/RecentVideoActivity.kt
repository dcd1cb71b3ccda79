/*
 * Lists recently played videos and casts the one tapped. A tap replaces AdConfig.videos with a
 * one-item list built from that entry; with no current cast session the device picker is launched
 * and a RESULT_OK opens CastVideoActivity at once, otherwise openCastVideo(false) shows an
 * interstitial and opens the player once it closes. Removing one entry deletes it by path in the
 * view model's coroutine scope, while the menu's remove action confirms before handing over to
 * RecentVideoClickListener. Rows arrive through MultiCallback2 observing recentVideos, and the
 * cast state and EventBus listeners follow the resume/pause and start/stop pairs.
 */
package apps.casttv.screenmirroring.chromecast.activities

import app.castlist.RecentVideoAdapter
import app.ads.AdListener
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import apps.casttv.screenmirroring.chromecast.R
import apps.pellavik.screenmirroring.chromecast.admanager.AdManager
import apps.casttv.screenmirroring.chromecast.model.CastVideo
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.IntroductoryOverlay
import com.google.android.material.card.MaterialCardView
import app.cast.data.CastViewModel
import app.cast.data.DeleteRecentVideosByPath
import app.cast.data.RecentVideo
import app.cast.data.ViewModelFactory
import app.pellavik.binding.ViewStateHolder
import events.DeviceDisconnectedEvent
import app.cast.state.ViewModelHolder
import java.io.File
import kotlinx.coroutines.launch
import app.ui.listeners.CompositeCallback
import app.ui.listeners.DismissListener
import app.ui.listeners.MultiCallback2
import app.ui.listeners.RecentVideoClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import utils.AdConfig

class RecentVideoActivity : AppCompatActivity() {

    /**
     * Built by bindViews; the extension getters near the end of the class give its slots the names
     * this screen uses.
     */
    lateinit var binding: ViewStateHolder
    lateinit var recentVideoAdapter: RecentVideoAdapter
    @JvmField
    var mediaRouteMenuItem: MenuItem? = null
    private lateinit var castStateListener: CastStateListener
    @JvmField
    var introductoryOverlay: IntroductoryOverlay? = null
    private var castContext: CastContext? = null
    /**
     * Registered near the end of onCreate, which is early enough for the Activity Result API and
     * before any tap can call launch.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds the clear-all confirmation so a second menu tap while it is showing returns without
     * building another dialog.
     */
    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        binding = bindViews()
        val elevationActionBar = supportActionBar
        elevationActionBar?.elevation = 0f
        val titleActionBar = supportActionBar
        titleActionBar?.title = "Recent Videos"
        setContentView(binding.root)
        AdManager.getInstance().loadAds(this)
        // admobNative and conAdBanner are the extension getters over the binding's secondaryView
        // and containerView.
        AdManager.getInstance().showNativeAd(this, binding.admobNative, binding.conAdBanner)
        castStateListener = CompositeCallback(this, 1)
        castContext = CastContext.getSharedInstance(this)
        recentVideoAdapter = RecentVideoAdapter(this)
        recentVideoAdapter.listener = object : RecentVideoAdapter.RecentVideoListener {
            override fun onItemClick(recentVideo: RecentVideo) {
                // The earlier selection is replaced, not appended: the list holds only this video
                // at index 0, the position both player intents pass. For a path like
                // /sdcard/Movies/trip.mp4 the name becomes trip.mp4.
                AdConfig.videos = arrayListOf(
                    castVideo(
                        0,
                        name = File(recentVideo.path).name,
                        mimeType = recentVideo.mimeType,
                        path = recentVideo.path,
                        duration = recentVideo.duration
                    )
                )
                // Without a connected cast session the device picker is opened first
                if (castContext?.sessionManager?.currentCastSession == null) {
                    // No launch options are given; the picker's result is handled by the callback
                    // registered at the end of onCreate.
                    activityResultLauncher.launch(Intent(this@RecentVideoActivity, CastDeviceActivity::class.java), null)
                } else {
                    // An existing session skips the picker, and false routes through the
                    // interstitial before the player opens.
                    openCastVideo(false)
                }
            }

            override fun onRemove(recentVideo: RecentVideo) {
                // Same owner and factory as in onCreate, so the provider hands back the existing
                // view model instead of a new one; it is published to ViewModelHolder again.
                val viewModel = ViewModelProvider(
                    this@RecentVideoActivity,
                    ViewModelFactory(application)
                )[CastViewModel::class.java]
                ViewModelHolder.ourInstance = viewModel
                // viewModelScope ties the deletion to the view model rather than to this activity
                // and cancels it when the view model is cleared; DeleteRecentVideosByPath is built
                // and then run through its invoke operator.
                viewModel.viewModelScope.launch {
                    DeleteRecentVideosByPath(viewModel, recentVideo.path)()
                }
            }
        }
        binding.recRecent.apply {
            layoutManager = LinearLayoutManager(this@RecentVideoActivity)
            adapter = recentVideoAdapter
        }

        ViewModelProvider(
            this,
            ViewModelFactory(application)
        )[CastViewModel::class.java].apply {
            ViewModelHolder.ourInstance = this
            // The adapter gets its rows only through MultiCallback2; nothing else in this class
            // fills it.
            recentVideos.observe(this@RecentVideoActivity, MultiCallback2(this@RecentVideoActivity, 3))
        }
        // Only RESULT_OK continues; a cancelled or other result leaves AdConfig.videos set but
        // opens nothing. Success calls openCastVideo(true), which skips the interstitial.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    openCastVideo(true)
                }
            }
        }
    }

    /**
     * true starts CastVideoActivity immediately, false only after the interstitial reports
     * onClosed; both pass position 0, the only index of the list onItemClick stores.
     */
    fun openCastVideo(isCast: Boolean) {
        if (isCast) {
            val intent = Intent(this, CastVideoActivity::class.java)
            intent.putExtra("position", 0)
            startActivity(intent)
        } else {
            AdManager.getInstance().showInterstitial(this, object : AdListener {
                override fun onOpened() {
                    AdConfig.onAdOpened(this@RecentVideoActivity)
                }

                // If AdManager never calls onClosed, the player does not open.
                override fun onClosed() {
                    val intent = Intent(this@RecentVideoActivity, CastVideoActivity::class.java)
                    intent.putExtra("position", 0)
                    startActivity(intent)
                }

            })
        }
    }

    @Subscribe
    fun deviceDisconnected(disconnected: DeviceDisconnectedEvent) {
        AdConfig.showToast(this, "Disconnected successfully")
    }


    override fun onBackPressed() {
        // Finishing waits for the back-press ad's onClosed callback, the same as on the playlist
        // screen.
        AdManager.getInstance().showBackPressAd(this, object : AdListener {
            override fun onOpened() {
                AdConfig.onAdOpened(this@RecentVideoActivity)
            }

            override fun onClosed() {
                finish()
            }
        })
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuInflater: MenuInflater = menuInflater
        // R.menu.recent_videos must contain both action_remove and the media route item set up
        // below.
        menuInflater.inflate(R.menu.recent_videos, menu)
        mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(
            applicationContext,
            menu,
            R.id.media_route_menu_item_custom
        )
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_remove -> {
                // Returning true consumes the tap even when the open dialog blocks a new one.
                if (dialog?.isShowing == true) {
                    return true
                }
                // REMOVE passes this activity to RecentVideoClickListener, which does the
                // clearing; CANCEL uses DismissListener.DISMISS_RECENT.
                dialog = AlertDialog.Builder(this)
                    .setMessage("Remove all items?")
                    .setPositiveButton(
                        "REMOVE",
                        RecentVideoClickListener(this@RecentVideoActivity)
                    )
                    .setNegativeButton("CANCEL", DismissListener.DISMISS_RECENT)
                    .create()
                    .also { it.show() }
                return true
            }

            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so cast state callbacks are registered only while the screen is in
        // the foreground.
        castContext?.removeCastStateListener(castStateListener)
    }

    override fun onResume() {
        super.onResume()
        castContext?.addCastStateListener(castStateListener)
    }

    override fun onStart() {
        super.onStart()
        // EventBus only finds public @Subscribe methods, and registration ends in onStop, so the
        // disconnect toast shows only while the screen is visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Finds the views of activity_recent_video; the first missing one aborts with its resource name.
     */
    private fun bindViews(): ViewStateHolder {
        val view = layoutInflater.inflate(R.layout.activity_recent_video, null, false)
        // Returning Nothing lets each elvis branch below type-check against the non-null view type
        // it replaces.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Arguments must follow the ViewStateHolder constructor order, since the getters below
        // read its slots by position name, not by view id.
        return ViewStateHolder(
            view as ConstraintLayout,
            ViewBindings.findChildViewById<FrameLayout>(view, R.id.admobNative) ?: missingView(R.id.admobNative),
            ViewBindings.findChildViewById<MaterialCardView>(view, R.id.card1) ?: missingView(R.id.card1),
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.conAdBanner) ?: missingView(R.id.conAdBanner),
            ViewBindings.findChildViewById<RecyclerView>(view, R.id.recRecent) ?: missingView(R.id.recRecent),
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txtNoData) ?: missingView(R.id.txtNoData)
        )
    }

    /** The views of the binding under the names this screen uses. */
    private val ViewStateHolder.root get() = primaryView as View
    /**
     * Each getter casts its slot, so it throws ClassCastException if the slot holds a view of
     * another type.
     */
    private val ViewStateHolder.admobNative get() = secondaryView as FrameLayout
    private val ViewStateHolder.conAdBanner get() = containerView as View
    private val ViewStateHolder.recRecent get() = listView as RecyclerView

    /** A CastVideo from named parts (the Java constructor takes them by position). */
    private fun castVideo(position: Int, name: String, mimeType: String, path: String, duration: String) =
        CastVideo(position, name, mimeType, path, duration)

    companion object {
        const val defaultIndex = 0
        const val DEFAULT_VALUE = 0
    }
}
