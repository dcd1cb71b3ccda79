package apps.casttv.screenmirroring.chromecast.activities

import adapters.RecentVideoAdapter
import app.ads.AdListener
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import apps.casttv.screenmirroring.chromecast.R
import apps.pellavik.screenmirroring.chromecast.admanager.AdManager
import apps.casttv.screenmirroring.chromecast.model.CastVideo
import com.google.android.gms.cast.framework.CastButtonFactory
import app.cast.CastContext
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.IntroductoryOverlay
import app.cast.data.CastViewModel
import app.cast.data.RecentVideo
import app.cast.data.ViewModelFactory
import databinding.ActivityRecentVideoBinding
import events.DeviceDisconnectedEvent
import app.cast.state.ViewModelHolder
import java.io.File
import kotlinx.coroutines.launch
import app.ui.listeners.CompositeCallback
import listeners.DismissListener
import app.ui.listeners.MultiCallback2
import app.ui.listeners.RecentVideoClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import utils.AdConfig

/**
 * Lists recently cast videos. Picking one casts that video alone, and removing one deletes it by
 * path.
 */
class RecentVideoActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRecentVideoBinding
    private lateinit var recentVideoAdapter: RecentVideoAdapter
    private var mediaRouteMenuItem: MenuItem? = null
    private lateinit var castStateListener: CastStateListener
    private var introductoryOverlay: IntroductoryOverlay? = null
    private var castContext: CastContext? = null
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        binding = ActivityRecentVideoBinding.inflate(layoutInflater)
        val actionBar1 = supportActionBar
        actionBar1?.elevation = 0f
        val actionBar2 = supportActionBar
        actionBar2?.title = "Recent Videos"
        setContentView(binding.root)
        AdManager.getInstance().loadAds(this)
        AdManager.getInstance().showNativeAd(this, binding.admobNative, binding.conAdBanner)
        // Added to the cast context only between onResume and onPause.
        castStateListener = CompositeCallback(this, 1)
        castContext = CastContext.getSharedInstance(this)
        recentVideoAdapter = RecentVideoAdapter(this)
        recentVideoAdapter.listener = object : RecentVideoAdapter.RecentVideoListener {
            override fun onItemClick(recentVideos: RecentVideo) {
                // Replaces the shared cast list with a single entry, so position 0 in
                // CastVideoActivity refers to it. The name is the last path segment: "/x/y/a.mp4"
                // gives "a.mp4".
                AdConfig.videos = arrayListOf(
                    CastVideo(
                        0,
                        name = File(recentVideos.path).name,
                        mimeType = recentVideos.mimeType,
                        path = recentVideos.path,
                        duration = recentVideos.duration
                    )
                )
                // Without a connected cast session the device picker is opened first
                if (castContext?.sessionManager?.currentCastSession == null) {
                    // The launcher is assigned later in onCreate. It is set before any click can
                    // reach here, so the lateinit field is initialised.
                    activityResultLauncher.launch(Intent(this@RecentVideoActivity, CastDeviceActivity::class.java), null)
                } else {
                    openCastVideo(false)
                }
            }

            override fun onRemove(recentVideos: RecentVideo) {
                // ViewModelProvider returns the same instance for this activity as the one
                // observed in onCreate.
                val viewModel = ViewModelProvider(
                    this@RecentVideoActivity,
                    ViewModelFactory(application)
                )[CastViewModel::class.java]
                ViewModelHolder.ourInstance = viewModel
                // Runs in viewModelScope, so the delete is cancelled if the view model is cleared
                // first.
                viewModel.viewModelScope.launch {
                    viewModel.deleteRecentVideosByPath(recentVideos.path)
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
            recentVideos.observe(this@RecentVideoActivity, MultiCallback2(this@RecentVideoActivity, 3))
        }
        // Registered during onCreate, as the Activity Result API requires registration before the
        // activity starts. Any result other than RESULT_OK, including cancel, does nothing.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    openCastVideo(true)
                }
            }
        }
    }

    /**
     * When true, the call comes back from the device picker and opens the player at once. When
     * false, an interstitial is shown first and the player opens only when it closes. Both paths
     * start at position 0.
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

                override fun onClosed() {
                    val intent = Intent(this@RecentVideoActivity, CastVideoActivity::class.java)
                    intent.putExtra("position", 0)
                    startActivity(intent)
                }

            })
        }
    }

    /**
     * Delivered only while registered between onStart and onStop.
     */
    @Subscribe
    fun deviceDisconnected(disconnected: DeviceDisconnectedEvent) {
        AdConfig.showToast(this, "Disconnected successfully")
    }


    override fun onBackPressed() {
        // Finishes only once the back-press ad reports onClosed. onOpened counts the shown ad.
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
                // This stops a second confirmation from opening while one is showing. The item is
                // still reported as handled.
                if (dialog?.isShowing == true) {
                    return true
                }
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

            // Closes directly, without the back-press ad.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume so the listener is never registered twice.
        castContext?.removeCastStateListener(castStateListener)
    }

    override fun onResume() {
        super.onResume()
        castContext?.addCastStateListener(castStateListener)
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop so events arrive only while the screen is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
