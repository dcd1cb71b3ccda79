/*
 * Shows the saved playlist names in a list under a native ad, with a cast button in the action
 * bar. onCreate builds the views, wires the adapter's select, rename and remove callbacks, and
 * observes the view model's playListNames through MultiCallback. Picking the entry with id 0, or
 * renaming, opens the bottom sheet from showPlaylistNameDialog; picking any other entry goes to
 * showInterstitial with a PlaylistNameDialogListener, and removing asks for confirmation first.
 * The cast state listener is attached only between onResume and onPause, and EventBus delivers
 * disconnect events only between onStart and onStop.
 */
package apps.casttv.screenmirroring.chromecast.activities

import app.castlist.PlaylistNameAdapter
import app.ads.AdListener
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import apps.casttv.screenmirroring.chromecast.R
import apps.pellavik.screenmirroring.chromecast.admanager.AdManager
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.IntroductoryOverlay
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.cast.data.CastViewModel
import app.cast.data.PlaylistName
import app.cast.data.ViewModelFactory
import app.pellavik.binding.ListItemBinding
import app.pellavik.binding.BottomSheetEditBinding
import events.DeviceDisconnectedEvent
import app.cast.state.ViewModelHolder
import app.ui.listeners.DeletePlaylistClickListener
import app.ui.listeners.DismissClickListener
import app.ui.listeners.MultiCallback
import app.ui.listeners.MultiCallback3
import app.ui.listeners.PlaylistNameDialogListener
import app.ui.listeners.SavePlaylistClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import utils.AdConfig

class PlaylistNameActivity : AppCompatActivity() {

    @JvmField var mediaRouteMenuItem: MenuItem? = null
    /**
     * Created in onCreate, so it exists before onResume adds it; onPause removes this same
     * instance from the cast context.
     */
    private lateinit var castStateListener: CastStateListener
    @JvmField var introductoryOverlay: IntroductoryOverlay? = null
    private var castContext: CastContext? = null
    lateinit var binding: ListItemBinding
    /**
     * The last confirmation dialog built by onRemove, kept so that a tap while it is still showing
     * does not open a second one.
     */
    private var dialog: AlertDialog? = null
    lateinit var playlistNameAdapter: PlaylistNameAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        // The binding must exist before setContentView and the native ad call below, since both
        // read its views.
        binding = inflateBinding()
        val elevationActionBar = supportActionBar
        elevationActionBar?.elevation = 0f
        val titleActionBar = supportActionBar
        titleActionBar?.title = "Playlist"
        setContentView(binding.rootLayout)
        AdManager.getInstance().loadAds(this)
        AdManager.getInstance().showNativeAd(this, binding.frameLayout, binding.contentLayout)
        castStateListener = MultiCallback3(this, 3)
        castContext = CastContext.getSharedInstance(this)
        playlistNameAdapter = PlaylistNameAdapter(this)
        playlistNameAdapter.listener = object : PlaylistNameAdapter.PlaylistNameListener {
            override fun onSelect(playlistName: PlaylistName) {
                // Id 0 is the entry for creating a new playlist
                playlistName.id?.run {
                    // run is inline, so the return below leaves onSelect itself: id 0 opens the
                    // new-playlist sheet and stops, while id 5 or a null id skips this block and
                    // reaches the interstitial.
                    if (this == 0) {
                        PlaylistNameActivity.showPlaylistNameDialog(
                            this@PlaylistNameActivity,
                            true,
                            null
                        )
                        return
                    }
                }

                // The chosen playlist is carried by the interstitial's listener, so what follows
                // the ad is decided by PlaylistNameDialogListener.
                AdManager.getInstance()
                    .showInterstitial(this@PlaylistNameActivity, PlaylistNameDialogListener(this@PlaylistNameActivity, playlistName))
            }

            override fun onRename(playlistName: PlaylistName) {
                // Renaming passes false as isNew, which is the branch that fills nameInput with
                // this playlist's name.
                PlaylistNameActivity.showPlaylistNameDialog(
                    this@PlaylistNameActivity,
                    false,
                    playlistName
                )
            }

            override fun onRemove(playlistName: PlaylistName) {
                if (dialog?.isShowing == true) {
                    return
                }
                // Stored in the field so the isShowing guard above can see it; OK hands the
                // playlist to DeletePlaylistClickListener, CANCEL uses the shared
                // DismissClickListener.
                dialog = AlertDialog.Builder(this@PlaylistNameActivity)
                    .setMessage("Remove ${playlistName.name}?")
                    .setPositiveButton(
                        "OK",
                        DeletePlaylistClickListener(this@PlaylistNameActivity, playlistName)
                    )
                    .setNegativeButton("CANCEL", DismissClickListener.INSTANCE)
                    .create()
                    .also { it.show() }
            }
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@PlaylistNameActivity)
            adapter = this@PlaylistNameActivity.playlistNameAdapter
        }

        // The provider scopes the view model to this activity, so a configuration change keeps the
        // same instance; it is also published in ViewModelHolder.ourInstance, replacing whatever
        // was stored there before.
        ViewModelProvider(
            this,
            ViewModelFactory(application)
        )[CastViewModel::class.java].apply {
            ViewModelHolder.ourInstance = this
            // The adapter gets its rows only through MultiCallback; nothing else in this class
            // fills it.
            playListNames.observe(this@PlaylistNameActivity, MultiCallback(this@PlaylistNameActivity, 3))
        }
    }

    @Subscribe
    fun deviceDisconnected(disconnected: DeviceDisconnectedEvent) {
        AdConfig.showToast(this, "Disconnected successfully")
    }

    override fun onBackPressed() {
        // The activity finishes only from onClosed, so leaving by back press depends on AdManager
        // calling that callback.
        AdManager.getInstance().showBackPressAd(this, object : AdListener {
            override fun onOpened() {
                AdConfig.onAdOpened(this@PlaylistNameActivity)
            }

            override fun onClosed() {
                finish()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuInflater: MenuInflater = menuInflater
        menuInflater.inflate(R.menu.cast, menu)
        // CastButtonFactory binds the media route button to the item with this id, so R.menu.cast
        // must contain it.
        mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(
            applicationContext,
            menu,
            R.id.media_route_menu_item_custom
        )
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate simply finishes this activity.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so cast state changes are only handled while the screen is in the
        // foreground.
        castContext?.removeCastStateListener(castStateListener)
    }

    override fun onResume() {
        super.onResume()
        castContext?.addCastStateListener(castStateListener)
    }

    override fun onStart() {
        super.onStart()
        // EventBus only finds public @Subscribe methods; registering here and unregistering in
        // onStop means the disconnect toast appears only while the screen is visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /** Looks up the views of activity_playlist_name; a missing one throws with its resource name. */
    private fun inflateBinding(): ListItemBinding {
        val view = layoutInflater.inflate(R.layout.activity_playlist_name, null, false)
        // T is inferred from each ListItemBinding constructor parameter, so a view of the wrong
        // class fails on a cast rather than with the missing-view message.
        fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        return ListItemBinding(view as ConstraintLayout, find(R.id.admobNative), find(R.id.card1),
            find(R.id.conAdBanner), find(R.id.recPlayList), 0)
    }

    companion object {
        const val defaultIndex = 0

        /**
         * Shared sheet for creating (isNew true, playlistName may be null) and renaming (isNew
         * false with the playlist). The save button's listener receives the sheet binding, both
         * arguments and the dialog, so what saving does is decided in SavePlaylistClickListener.
         */
        fun showPlaylistNameDialog(
            activity: PlaylistNameActivity,
            isNew: Boolean,
            playlistName: PlaylistName?
        ) {
            val bottomSheetBinding = BottomSheetEditBinding.inflate(activity.layoutInflater)
            val bottomSheetDialog = BottomSheetDialog(activity, R.style.DialogStyle)
            bottomSheetDialog.setContentView(bottomSheetBinding.root)
            // Pre-fill the current name when an existing playlist is renamed
            if (!isNew) {
                bottomSheetBinding.nameInput.setText(playlistName?.name)
            }
            bottomSheetBinding.saveButton.setOnClickListener(
                SavePlaylistClickListener(
                    bottomSheetBinding,
                    activity,
                    isNew,
                    playlistName,
                    bottomSheetDialog
                )
            )
            bottomSheetDialog.show()
        }
    }
}
