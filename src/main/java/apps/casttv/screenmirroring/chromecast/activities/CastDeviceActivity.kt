/*
 * Lists the media routes that carry cast device data, shows banner and interstitial ads, and
 * tracks Wi-Fi state. onCreate builds the view binding by hand, gives the adapter a
 * RouteSelectListener and runs a first refreshDevices after a delay. From onStart to onStop a
 * connectivity receiver and a cast session listener are registered. The receiver reports Wi-Fi on
 * or off through WifiStateListener, whose callbacks update the label and refresh the list. Leaving
 * runs through AdManager: a back press finishes only when its ad closes, and the Up button
 * finishes directly unless fromSplash is set.
 */
package apps.casttv.screenmirroring.chromecast.activities

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.mediarouter.media.MediaRouter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import apps.casttv.screenmirroring.chromecast.R
import apps.pellavik.screenmirroring.chromecast.admanager.AdManager

import app.ads.AdListener
import app.castlist.CastDeviceAdapter
import databinding.ActivityCastDeviceBinding
import app.ui.listeners.CastDeviceCallbacks
import app.ui.listeners.CastSessionCallback

import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar

import utils.AdConfig

class CastDeviceActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    var castContext: CastContext? = null
    lateinit var castDeviceAdapter: CastDeviceAdapter
    lateinit var binding: ActivityCastDeviceBinding
    var wifiListener: WifiStateListener? = null
    var networkReceiver: NetworkChangeReceiver? = null
    lateinit var sessionManagerListener: SessionManagerListener<Session>
    /**
     * Stays false unless the launching intent has a "fromSplash" extra; it decides whether Up
     * shows an interstitial or finishes at once.
     */
    @JvmField var fromSplash: Boolean= false
    @JvmField var progressDialog: ProgressDialog? = null


    /**
     * Implemented once in onCreate and handed to each NetworkChangeReceiver made in onStart, so it
     * must be set before onStart runs.
     */
    interface WifiStateListener {
        fun onWifiOn()
        fun onWifiOff()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (supportActionBar)?.setDisplayHomeAsUpEnabled(true)
        // Inflated with no parent, and each child the binding needs is looked up by id; a missing
        // one throws with its resource name before any ad or cast setup happens.
        val view = layoutInflater.inflate(R.layout.activity_cast_device, null, false)
        val admobNative = ViewBindings.findChildViewById<FrameLayout>(view, R.id.admobNative)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.admobNative))
        val cardNative = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cardNative)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cardNative))
        val recCastDevice = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recCastDevice)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recCastDevice))
        val txtNoDevice = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txtNoDevice)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtNoDevice))
        val txtWifi = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txtWifi)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtWifi))
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        binding =
            ActivityCastDeviceBinding(view as ConstraintLayout, admobNative, cardNative, recCastDevice, txtNoDevice, txtWifi)
        AdManager.getInstance().loadAds(this)
        AdManager.getInstance().showBannerAd(this,binding.admobNative,binding.cardNative)
        supportActionBar?.setElevation(0f)
        supportActionBar?.setTitle("Cast Device")
        setContentView(binding.root)
        castContext = CastContext.getSharedInstance(this)
        sessionManagerListener = CastSessionCallback(this)
        // The hasExtra check means a missing extra leaves fromSplash false; the default of true is
        // used only when the extra exists but is not a boolean.
        if (intent != null && intent.hasExtra("fromSplash")) {
            fromSplash = intent.getBooleanExtra("fromSplash", true)
        }
        castDeviceAdapter = CastDeviceAdapter(this).apply {
            listener = RouteSelectListener()
        }
        binding.recCastDevice.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recCastDevice.adapter = castDeviceAdapter
        // The first refresh runs 1500 ms after onCreate; the handler already posts to the main
        // looper, so the inner runOnUiThread runs its block at once.
        Handler(Looper.getMainLooper()).postDelayed({
            runOnUiThread{
                refreshDevices()
            }
        },1500)
        // The receiver calls these from onReceive on the main thread, so setting the label
        // directly works; both states trigger a refresh.
        wifiListener = object : WifiStateListener {
            override fun onWifiOn() {
                binding.txtWifi.text = "Wifi connected"
                this@CastDeviceActivity.runOnUiThread {
                    refreshDevices()
                }
            }

            override fun onWifiOff() {
                binding.txtWifi.text = "Wifi is off"
                this@CastDeviceActivity.runOnUiThread {
                    refreshDevices()
                }
            }
        }

        // Tapping the label only shows a fixed hotspot notice, and the CLOSE action does nothing
        // beyond the Snackbar's own dismissal.
        binding.txtWifi.setOnClickListener {
            binding.root.let { root ->
                Snackbar
                    .make(root, "Cast is not possible while the HotSpot device is On.", Snackbar.LENGTH_SHORT)
                    .setAction("CLOSE") {}
                    .show()
            }
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // In this branch the activity is not finished here; what happens next is left to
                // CastDeviceCallbacks.
                if (fromSplash){
                    AdManager.getInstance().showInterstitial(this@CastDeviceActivity, CastDeviceCallbacks(this@CastDeviceActivity))

                }else{
                    finish()
                }
            }

            R.id.action_refresh -> this.runOnUiThread {
                refreshDevices()
            }

            else -> return super.onOptionsItemSelected(item)
        }
        // Returns true only for the items handled above; any other id goes to the superclass.
        return true
    }

    // Shows only the media routes that belong to a cast device.
    fun refreshDevices() {
        // A route is kept only if its extras decode into a CastDevice. For example, with four
        // routes of which two carry cast data, two rows are shown. If none do, the adapter keeps
        // its old list and only its view is hidden.
        val routes = ArrayList<MediaRouter.RouteInfo>()
        for (route in MediaRouter.getInstance(this).routes) {
            if (CastDevice.getFromBundle(route.extras) != null) {
                routes.add(route)
            }
        }
        if (routes.isEmpty()) {
            binding.txtNoDevice.visibility = View.VISIBLE
            binding.recCastDevice.visibility = View.GONE
        } else {
            // The adapter's whole list is replaced, so notifyDataSetChanged redraws every row.
            castDeviceAdapter.devices = routes
            castDeviceAdapter.notifyDataSetChanged()
            binding.txtNoDevice.visibility = View.GONE
            binding.recCastDevice.visibility = View.VISIBLE
        }
    }
    override fun onBackPressed() {
        // super.onBackPressed is never called, so the activity closes only when the ad reports
        // onClosed.
        AdManager.getInstance().showBackPressAd(this@CastDeviceActivity,object:
            AdListener {
            override fun onClosed() {
                finish()
            }

            override fun onOpened() {
                AdConfig.onAdOpened(this@CastDeviceActivity)
            }

        })

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // A null menu throws here.
        getMenuInflater().inflate(R.menu.cast_device, menu!!)
        return true
    }

    override fun onStart() {
        super.onStart()
        // A new receiver is made on every start with the current wifiListener, and onStop drops
        // it.
        networkReceiver = NetworkChangeReceiver(wifiListener)
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(networkReceiver, filter);
        // This listener is added on start and removed in onStop.
        castContext?.sessionManager?.addSessionManagerListener(sessionManagerListener, Session::class.java)
    }

    override fun onStop() {
        super.onStop()
        // This must match the registration in onStart; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(networkReceiver)
        networkReceiver = null
        castContext?.sessionManager?.removeSessionManagerListener(sessionManagerListener, Session::class.java)
    }

    // Tells the listener whether the active network is Wi-Fi.
    class NetworkChangeReceiver(val listener: WifiStateListener?) : BroadcastReceiver() {
        /**
         * On API 23 and up, Wi-Fi counts as on only when the active network has Wi-Fi transport,
         * and having no network reports off. Below API 23, having no active network returns
         * without calling either callback, so the label keeps its last text.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            val connectivityManager =
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = connectivityManager.activeNetwork
                if (network != null) {
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                    if (networkCapabilities != null && networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_WIFI
                        )
                    ) {
                        listener?.onWifiOn()
                        return
                    }
                }
                listener?.onWifiOff()
            } else {
                val activeNetwork = connectivityManager.activeNetworkInfo ?: return
                if (activeNetwork.type == ConnectivityManager.TYPE_WIFI) {
                    listener?.onWifiOn()
                    return
                }
                listener?.onWifiOff()
            }
        }
    }

}
