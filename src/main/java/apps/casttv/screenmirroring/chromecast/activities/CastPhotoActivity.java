/*
 * Casts a list of local photos to a connected Cast receiver by serving the first photo's folder
 * from a bound local web server and loading a URL built from serverAddress plus the encoded file
 * name. onCreate wires everything: it binds ServerService, captures the current session and its
 * RemoteMediaClient, reads the start index, fills two horizontal lists, and posts startServer then
 * loadCurrentMedia to the main looper. position is the shared cursor into AdConfig.castPhotos;
 * showNextPhoto advances it, and togglePlayback drives that from a Timer whose ticks hop back to
 * the UI thread. Back and home close through an ad callback into stopCastingAndExit, while a
 * DeviceDisconnectedEvent received between onStart and onStop stops the server and closes the
 * screen.
 */
package apps.casttv.screenmirroring.chromecast.activities;

import android.content.Intent;
import android.net.Uri;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.castlist.CastPhotoPagerAdapter;
import app.castlist.SelectablePhotoAdapter;
import app.ads.AdListener;
import events.DeviceDisconnectedEvent;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ActionClickListener2;
import app.ui.listeners.CastClickListener;
import app.ui.listeners.CastPhotoScrollListener;
import app.ui.listeners.ControlClickListener;
import app.ui.listeners.CursorMenuListener;
import app.ui.listeners.MediaStatusListener;
import app.ui.listeners.PhotoPageListener;
import app.ui.listeners.CastPhotoServiceConnection;
import utils.AdConfig;

import apps.casttv.screenmirroring.chromecast.R;
import apps.pellavik.screenmirroring.chromecast.admanager.AdManager;
import app.pellavik.binding.CastPhotoBinding;
import apps.casttv.screenmirroring.chromecast.model.CastPhoto;
import apps.casttv.screenmirroring.chromecast.webserver.ServerService;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public final class CastPhotoActivity extends AppCompatActivity {

    /**
     * View binding, set in onCreate before any adapter or listener touches its views.
     */
    public CastPhotoBinding binding;
    public MenuItem mediaRouteMenuItem;
    /**
     * Null until set from outside this class; every use here checks it first.
     */
    public ServerService serverService;
    public ServiceConnection serviceConnection;
    public CastContext castContext;
    public CastStateListener castStateListener;
    /**
     * Base URL the receiver fetches photos from; loadCurrentMedia appends the URI-encoded name, so
     * a photo named a b.jpg is requested as serverAddress + a%20b.jpg.
     */
    public String serverAddress;
    /**
     * True while slideshowTimer is running; togglePlayback keeps this flag, the timer and the
     * play/pause icon in step.
     */
    public boolean slideshowActive;
    public Timer slideshowTimer;
    /**
     * Parent folder of the photo opened first, ending in a separator, handed to the server as its
     * root by startServer.
     */
    public String documentRoot;
    /**
     * Index into AdConfig.castPhotos of the photo being cast; read from the "position" extra,
     * defaulting to 0, and advanced by showNextPhoto.
     */
    public int position;
    public IntroductoryOverlay introductoryOverlay;
    /**
     * Captured once in onCreate and null when no session existed then, which makes the casting
     * calls below do nothing.
     */
    public CastSession castSession;
    public RemoteMediaClient remoteMediaClient;
    /** What this screen put on remoteMediaClient, taken off again when it goes. */
    public RemoteMediaClient.Callback statusCallback;
    public CastPhoto castPhoto;
    public SelectablePhotoAdapter castPhotoViewAdapter;
    public CastPhotoPagerAdapter castPhotoPagerAdapter;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding = CastPhotoBinding.inflate(getLayoutInflater());

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setElevation(0);
        }

        setContentView(binding.getRoot());

        AdManager.getInstance().loadAds(this);
        AdManager.getInstance().showBanner(
                this,
                binding.ad,
                binding.conAdBanner
        );

        serviceConnection = new CastPhotoServiceConnection(this);

        final Intent serviceIntent = new Intent(this, ServerService.class);

        // Binding results arrive asynchronously, so serverService may still be null when the
        // posted startServer runs.
        bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);

        serverAddress = AdConfig.getBaseUrl(this);
        castStateListener = new CursorMenuListener(this, 0);
        castContext = CastContext.getSharedInstance(this);
        // Each lookup is guarded so a missing context, session manager or session leaves the later
        // fields null instead of throwing.
        SessionManager sessionManager = castContext != null ? castContext.getSessionManager() : null;
        castSession = sessionManager != null ? sessionManager.getCurrentCastSession() : null;
        remoteMediaClient = castSession != null ? castSession.getRemoteMediaClient() : null;

        if (remoteMediaClient != null) {
            // The listener is kept in statusCallback so onDestroy can unregister the same object.
            remoteMediaClient.registerCallback(statusCallback = new MediaStatusListener(this));
        }


        final Intent intent = getIntent();
        if (intent != null) {
            // Without the extra, or without an intent, position stays 0; it must be a valid index
            // into AdConfig.castPhotos for the get below.
            position = intent.hasExtra("position") ? intent.getIntExtra("position", 0) : 0;
        }

        castPhoto = AdConfig.castPhotos.get(position);

        // requireNonNull throws for a path with no parent such as a bare a.jpg; for
        // /storage/Pics/a.jpg documentRoot becomes /storage/Pics/.
        documentRoot = Objects.requireNonNull(new File(castPhoto.getPath()).getParent()) + File.separator;
        // The title is the folder's own name, Pics in the example above.
        final String parentPath = new File(castPhoto.getPath()).getParent();
        if (parentPath != null) {
            final ActionBar actionBar2 = getSupportActionBar();
            if (actionBar2 != null) {
                actionBar2.setTitle(new File(parentPath).getName());
            }
        }

        // Thumbnail strip, built with the starting index so it opens on the chosen photo.
        castPhotoViewAdapter = new SelectablePhotoAdapter(
                this,
                AdConfig.castPhotos,
                position
        );

        castPhotoViewAdapter.setListener(new PhotoPageListener(this));

        binding.recPhotoView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.recPhotoView.setAdapter(castPhotoViewAdapter);
        binding.recPhotoView.scrollToPosition(position);

        castPhotoPagerAdapter = new CastPhotoPagerAdapter(
                this,
                AdConfig.castPhotos
        );

        // The snap helper makes the large list stop on one photo per swipe, so it behaves like a
        // pager.
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.recPhotoPager);
        binding.recPhotoPager.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.recPhotoPager.setAdapter(castPhotoPagerAdapter);
        binding.recPhotoPager.scrollToPosition(position);

        binding.recPhotoPager
                .addOnScrollListener(new CastPhotoScrollListener(this));

        // Serve the photos' folder; posted first, so it runs before the load below
        new Handler(Looper.getMainLooper()).postDelayed(this::startServer, 500L);
        // Cast the selected photo once the session has had time to settle
        new Handler(Looper.getMainLooper()).postDelayed(this::loadCurrentMedia, 500L);

        binding.btnPrevious.setOnClickListener(new CastClickListener(this, 1));
        binding.btnNext.setOnClickListener(new ActionClickListener(this, 1));
        binding.btnPlay.setOnClickListener(new ControlClickListener(this, 1));
        binding.btnStop.setOnClickListener(new ActionClickListener2(this, 1));
    }

    @Override
    public void onDestroy() {
        // The service is unbound even when serverService was never set.
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
        // A slideshow still running stops with the screen.
        if (slideshowTimer != null) {
            slideshowTimer.cancel();
        }
        if (remoteMediaClient != null) {
            // statusCallback was set together with remoteMediaClient in onCreate, so this removes
            // what was registered there.
            remoteMediaClient.unregisterCallback(statusCallback);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (serviceConnection != null) {
            final Intent serviceIntent = new Intent(this, ServerService.class);
            bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
        }

        if (castContext != null) {
            // Added here and removed in onPause, so cast state changes are only heard while the
            // screen is in the foreground.
            castContext.addCastStateListener(castStateListener);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called; closing is left to the ad listener's onClosed, which calls
        // stopCastingAndExit.
        AdManager.getInstance().showBackPressAd(
                this,
                new AdListener() {
                    @Override
                    public void onOpened() {
                        AdConfig.onAdOpened(CastPhotoActivity.this);
                    }

                    @Override
                    public void onClosed() {
                        stopCastingAndExit(CastPhotoActivity.this);
                    }
                }
        );
    }

    /**
     * The timer is cancelled first so no later tick queues another photo, then receiver playback,
     * the server and the service are stopped before the activity finishes.
     */
    public static void stopCastingAndExit(final CastPhotoActivity activity) {
        if (activity.slideshowTimer != null) {
            activity.slideshowTimer.cancel();
        }

        if (activity.remoteMediaClient != null) {
            activity.remoteMediaClient.stop();
        }

        if (activity.serverService != null) {
            activity.serverService.stopServer();
        }

        final Intent serviceIntent = new Intent(activity, ServerService.class);
        activity.stopService(serviceIntent);

        activity.finish();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.cast, menu);

        // Turns the menu item into the Cast route button; the returned item is kept in
        // mediaRouteMenuItem.
        mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(
                getApplicationContext(),
                menu,
                R.id.media_route_menu_item_custom
        );
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean status = true;

        // The up arrow is handled like back but with an interstitial; any other item goes to the
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            AdManager.getInstance().showInterstitial(
                    this,
                    new AdListener() {
                        @Override
                        public void onOpened() {
                            AdConfig.onAdOpened(CastPhotoActivity.this);
                        }

                        @Override
                        public void onClosed() {
                            stopCastingAndExit(CastPhotoActivity.this);
                        }
                    }
            );
        } else {
            status = super.onOptionsItemSelected(item);
        }

        return status;
    }

    @Override
    public void onPause() {
        super.onPause();

        if (castContext != null) {
            castContext.removeCastStateListener(castStateListener);
        }
    }

    /**
     * Points the bound server at the photos' folder and starts it, so that the receiver can fetch
     * serverAddress plus a photo's name.
     */
    public final void startServer() {
        if (serverService != null) {
            serverService.setRootPath(documentRoot);
        }
        // startService keeps the server running apart from the binding and runs even while
        // serverService is null, in which case no root path is set here.
        startService(new Intent(this, ServerService.class));
    }

    public final void loadCurrentMedia() {
        // Refreshing castPhoto from position lets callers change only position before calling
        // this.
        castPhoto = AdConfig.castPhotos.get(position);

        // Without a connected session and a media client nothing is sent; only castPhoto is
        // updated.
        if (castSession != null && castSession.isConnected() && remoteMediaClient != null) {
            final MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_PHOTO);
            mediaMetadata.putString(
                    MediaMetadata.KEY_TITLE,
                    castPhoto.getName()
            );

            final String mediaUrl = serverAddress + Uri.encode(castPhoto.getName());
            final MediaInfo mediaInfo = new MediaInfo.Builder(mediaUrl)
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setContentType(castPhoto.getMimeType())
                    .setMetadata(mediaMetadata)
                    .build();

            // Autoplay is on so the photo appears as soon as the receiver has loaded it.
            MediaLoadRequestData.Builder builder = new MediaLoadRequestData.Builder()
                    .setMediaInfo(mediaInfo)
                    .setAutoplay(true)
                    .setPlaybackRate(1.0D)
                    .setCurrentTime(-1L)
                    .setCredentials("user-credentials")
                    .setAtvCredentials("atv-user-credentials");
            remoteMediaClient.load(builder.build());
        }
    }

    public final void togglePlayback() {
        if (!slideshowActive) {
            // A new Timer is made on each start because a cancelled java.util.Timer cannot
            // schedule again.
            slideshowTimer = new Timer();
            // Advance the slideshow every five seconds
            slideshowTimer.scheduleAtFixedRate(
                    new TimerTask() {
                        @Override
                        public void run() {
                            // Timer tasks run on the timer's own thread; runOnUiThread moves
                            // showNextPhoto onto the main thread because it touches views. The
                            // first advance comes at 2.5 s, then at 7.5 s, 12.5 s and so on.
                            runOnUiThread(CastPhotoActivity.this::showNextPhoto);
                        }
                    },
                    2500L,
                    5000L
            );
            slideshowActive = true;

            binding.imgPlay.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pause));
        } else {
            if (slideshowTimer != null) {
                slideshowTimer.cancel();
            }
            // Cleared so the next start builds a fresh timer.
            slideshowTimer = null;
            slideshowActive = false;

            binding.imgPlay.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_play));
        }
    }

    public final void showNextPhoto() {
        // With 3 photos, position 1 advances to 2; at 2 the test (2 + 1) < 3 fails and
        // togglePlayback is called, which stops a running slideshow, or starts one if none is
        // running.
        if ((position + 1) < AdConfig.castPhotos
                .size()) {
            position++;
            loadCurrentMedia();

            // Both lists and the strip's selection follow position so the screen matches the photo
            // on the receiver.
            binding.recPhotoPager.scrollToPosition(position);
            binding.recPhotoView.scrollToPosition(position);

            castPhotoViewAdapter.selectPosition(position);
        } else {
            togglePlayback();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop, so events posted while the screen is
        // stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public final void deviceDisconnected(final DeviceDisconnectedEvent disconnected) {
        // Unlike stopCastingAndExit, this neither stops receiver playback nor cancels the
        // slideshow timer; the timer is cancelled later in onDestroy.
        if (serverService != null) {
            serverService.stopServer();
        }

        final Intent serviceIntent = new Intent(this, ServerService.class);
        stopService(serviceIntent);

        AdConfig.showToast(this, "Disconnected successfully");
        finish();
    }

    /** Read by the listeners of this screen (CursorMenuListener and the player buttons). */
    public static final int DEFAULT_INDEX = 0;
}
