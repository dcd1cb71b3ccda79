/*
 * Plays a list of local media files on a connected cast receiver. A local server service is
 * pointed at the folder of the current file, and each item is loaded through the session's remote
 * media client by a URL made of the base URL and the encoded file name. onCreate binds the views
 * and the server service, reads the current cast session and the starting index from the
 * "position" extra, then posts a delayed PlaybackStarter. Items come from the shared
 * AdConfig.playlistItems list at playlistIndex. Back or home shows an ad, then stops remote
 * playback and the server before finishing; a DeviceDisconnectedEvent stops the server and
 * finishes at once.
 */
package apps.casttv.screenmirroring.chromecast.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import apps.casttv.screenmirroring.chromecast.R;
import apps.pellavik.screenmirroring.chromecast.admanager.AdManager;
import apps.casttv.screenmirroring.chromecast.webserver.ServerService;

import app.ads.AdListener;
import app.pellavik.binding.CastPlaylistBinding;
import events.DeviceDisconnectedEvent;
import app.ui.listeners.ActivityListener;
import app.ui.listeners.PlaylistProgressListener;
import app.ui.listeners.PlaylistStateCallback;
import app.ui.listeners.CastPlaylistServiceConnection;
import app.cast.data.Playlist;
import runnables.PlaybackStarter;
import utils.AdConfig;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.google.android.gms.cast.MediaMetadata;

import com.google.android.gms.cast.framework.CastContext;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class CastPlaylistActivity extends AppCompatActivity {
    /**
     * Set only when onCreate finds every view of the layout; otherwise onCreate throws before
     * anything reads it.
     */
    public CastPlaylistBinding binding;
    public CastContext castContext;
    /**
     * Read once in onCreate and null when no cast session is current, in which case
     * castCurrentItem loads nothing.
     */
    public CastSession castSession;
    public RemoteMediaClient remoteMediaClient;
    /** What this screen put on remoteMediaClient, taken off again when it goes. */
    public RemoteMediaClient.Callback statusCallback;
    /**
     * The listener currently added to remoteMediaClient, kept so the next castCurrentItem and
     * onDestroy can remove that same instance.
     */
    public RemoteMediaClient.ProgressListener progressListener;
    public ProgressDialog progressDialog;
    public CastStateListener castStateListener;
    public IntroductoryOverlay introOverlay;
    public MenuItem mediaRouteMenuItem;
    /**
     * The item at playlistIndex, read again by castCurrentItem and onCreate.
     */
    public Playlist currentPlaylist;
    /**
     * Nothing in this class assigns it, so each use here checks for null first.
     */
    public ServerService serverService;
    public ServiceConnection serviceConnection;
    /**
     * Parent folder of the current file plus a trailing separator: for "/sdcard/Music/a.mp3" it is
     * "/sdcard/Music/", which becomes the server's root path.
     */
    public String currentDirectory;
    /**
     * Prefix of every content URL; castCurrentItem appends only the encoded file name to it.
     */
    public String baseUrl;

    /**
     * Zero-based index into AdConfig.playlistItems, taken from the "position" extra and moved
     * forward by playNextItem.
     */
    public int playlistIndex = INITIAL_VALUE;
    public int playMode = 1;

    public static final int INITIAL_VALUE = 0;

    /**
     * Loads the item at playlistIndex. With isFirst true it also moves the server to that item's
     * folder, which is needed whenever the folder may differ. The load and the progress listener
     * happen only while the session is connected; otherwise only the title and the server change.
     */
    public final void castCurrentItem(boolean isFirst) {
        this.currentPlaylist = AdConfig.playlistItems.get(playlistIndex);
        updateActionBarTitle();
        String contentType;
        if (isFirst) {
            File file = new File(currentPlaylist.path);
            String parent = file.getParent();
            // Throws when the path has no parent, for example a bare name such as "a.mp3".
            kotlin.jvm.internal.Intrinsics.checkNotNull(parent);
            this.currentDirectory = kotlin.jvm.internal.Intrinsics.stringPlus(parent, File.separator);
            // The server is stopped, then given the new root path, then started again, so the
            // started service carries the new folder.
            stopServer();
            ServerService serverService = this.serverService;
            if (serverService != null) {
                serverService.setRootPath(currentDirectory);
            }
            startService(new Intent(this, ServerService.class));
        }
        Session session = castSession;
        // A null or disconnected session skips the load and the listener swap.
        if (session == null ? false : session.isConnected()) {
            RemoteMediaClient mediaClient = this.remoteMediaClient;
            if (mediaClient != null) {
                int mediaType;
                // Only the type "audio" gives music track metadata; any other type, null included,
                // is sent as a movie, since areEqual accepts null.
                if (kotlin.jvm.internal.Intrinsics.areEqual(currentPlaylist.type, "audio")) {
                    mediaType = MediaMetadata.MEDIA_TYPE_MUSIC_TRACK;
                } else {
                    mediaType = MediaMetadata.MEDIA_TYPE_MOVIE;
                }
                MediaMetadata mediaMetadata = new MediaMetadata(mediaType);
                mediaMetadata.putString(MediaMetadata.KEY_TITLE, new File(currentPlaylist.path).getName());
                // The URL holds the file name only, because the server root is already the file's
                // folder: "my song.mp3" becomes baseUrl plus "my%20song.mp3".
                String contentUrl = kotlin.jvm.internal.Intrinsics.stringPlus(baseUrl, Uri.encode(new File(currentPlaylist.path).getName()));
                MediaInfo mediaInfo = new MediaInfo(contentUrl,
                        -1,
                        null,
                        null,
                        -1,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        -1,
                        null,
                        null,
                        null,
                        null);
                if (contentUrl == null) {
                    throw new IllegalArgumentException("contentID cannot be null");
                }
                contentType = currentPlaylist.mimeType;
                mediaInfo.t = MediaInfo.STREAM_TYPE_BUFFERED;
                mediaInfo.u = contentType;
                mediaInfo.v = mediaMetadata;
                String duration = currentPlaylist.duration;
                // parseLong throws NumberFormatException for a null or non-numeric duration; of
                // the negative values only -1 passes, so "-1" and "215000" are kept while "-5"
                // throws.
                long millis = Long.parseLong(duration);
                if (millis < 0L && millis != -1L) {
                    throw new IllegalArgumentException("Invalid stream duration");
                }
                mediaInfo.w = millis;
                MediaLoadRequestData mediaLoadRequestData = new MediaLoadRequestData(
                        mediaInfo,
                        null,
                        true,
                        0L,
                        1.0,
                        null,
                        null,
                        "user-credentials",
                        null,
                        "atv-user-credentials",
                        null,
                        0L
                );
                mediaClient.load(
                        mediaLoadRequestData);
            }
            RemoteMediaClient progressClient = remoteMediaClient;
            if (progressClient != null) {
                // Each call replaces the last item's PlaylistProgressListener with a new one, with
                // 1000 as the second argument.
                progressClient.removeProgressListener(progressListener);
                progressClient.addProgressListener(progressListener = new PlaylistProgressListener(CastPlaylistActivity.this), 1000);
            }
        }
    }

    /**
     * Moves to the next item and wraps at the end: with 3 items, index 2 goes to 0 and index 1
     * goes to 2. It always passes true, so the server is re-rooted each time. With an empty list
     * the index becomes 1 and the get in castCurrentItem throws IndexOutOfBoundsException.
     */
    public final void playNextItem() {
        playlistIndex = playlistIndex == AdConfig.playlistItems.size() - 1 ? 0 : playlistIndex + 1;
        castCurrentItem(true);
    }

    /**
     * Shows only the file name of the current item, and does nothing when the screen has no action
     * bar.
     */
    public final void updateActionBarTitle() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.setTitle(new File(currentPlaylist.path).getName());
    }

    /**
     * Builds the binding, starts ads, binds the server service, reads the cast session, chooses
     * the start item and sets the folder, then defers playback. The views must be bound before
     * setContentView and the ad calls, which read binding.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent; the root is attached later by setContentView.
        View view = layoutInflater.inflate(R.layout.activity_cast_playlist, null, false);
        // Look up every view of the layout; the first missing one is reported by its resource name
        int missingId;
        bindViews:
        {
            missingId = R.id.admobNative;
            FrameLayout admobNative = ViewBindings.findChildViewById(view, missingId);
            if (admobNative == null) {
                break bindViews;
            }
            missingId = R.id.btnBackward;
            MaterialCardView btnBackward = ViewBindings.findChildViewById(view, missingId);
            if (btnBackward == null) {
                break bindViews;
            }
            missingId = R.id.btnForward;
            MaterialCardView btnForward = ViewBindings.findChildViewById(view, missingId);
            if (btnForward == null) {
                break bindViews;
            }
            missingId = R.id.btnNext;
            MaterialCardView btnNext = ViewBindings.findChildViewById(view, missingId);
            if (btnNext == null) {
                break bindViews;
            }
            missingId = R.id.btnPlay;
            MaterialCardView btnPlay = ViewBindings.findChildViewById(view, missingId);
            if (btnPlay == null) {
                break bindViews;
            }
            missingId = R.id.btnPlayMode;
            MaterialCardView btnPlayMode = ViewBindings.findChildViewById(view, missingId);
            if (btnPlayMode == null) {
                break bindViews;
            }
            missingId = R.id.btnPrevious;
            MaterialCardView btnPrevious = ViewBindings.findChildViewById(view, missingId);
            if (btnPrevious == null) {
                break bindViews;
            }
            missingId = R.id.btnStop;
            MaterialButton btnStop = ViewBindings.findChildViewById(view, missingId);
            if (btnStop == null) {
                break bindViews;
            }
            missingId = R.id.cardControl;
            MaterialCardView cardControl = ViewBindings.findChildViewById(view, missingId);
            if (cardControl == null) {
                break bindViews;
            }
            missingId = R.id.cardNative;
            MaterialCardView cardNative = ViewBindings.findChildViewById(view, missingId);
            if (cardNative == null) {
                break bindViews;
            }
            missingId = R.id.imgPlay;
            AppCompatImageView imgPlay = ViewBindings.findChildViewById(view, missingId);
            if (imgPlay == null) {
                break bindViews;
            }
            missingId = R.id.imgPlayMode;
            AppCompatImageView imgPlayMode = ViewBindings.findChildViewById(view, missingId);
            if (imgPlayMode == null) {
                break bindViews;
            }
            missingId = R.id.seekDuration;
            Slider seekDuration = ViewBindings.findChildViewById(view, missingId);
            if (seekDuration == null) {
                break bindViews;
            }
            missingId = R.id.txtDuration;
            TextView txtDuration = ViewBindings.findChildViewById(view, missingId);
            if (txtDuration == null) {
                break bindViews;
            }
            missingId = R.id.txtProgress;
            TextView txtProgress = ViewBindings.findChildViewById(view, missingId);
            if (txtProgress == null) {
                break bindViews;
            }
            // Reached only when all fifteen lookups above return a view.
            binding = new CastPlaylistBinding((ConstraintLayout) view, admobNative, btnBackward, btnForward,
                    btnNext, btnPlay, btnPlayMode, btnPrevious, btnStop, cardControl, cardNative, imgPlay,
                    imgPlayMode, seekDuration, txtDuration, txtProgress);
        }
        // A null binding means a break was taken, and missingId still holds the id that failed, so
        // the message names that view.
        if (binding == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setElevation(0.0f);
        }
        setContentView(binding.rootView);
        AdManager.getInstance().loadAds(this);
        AdManager.getInstance().showNativeAd(this,binding.admobNative,binding.cardNative);
        // BIND_AUTO_CREATE creates the service if it is not running; onDestroy unbinds with this
        // same connection.
        serviceConnection = new CastPlaylistServiceConnection(this);
        bindService(new Intent(this, ServerService.class), serviceConnection,
                BIND_AUTO_CREATE);
        baseUrl = AdConfig.getBaseUrl(this);
        // Added to castContext only between onResume and onPause.
        castStateListener = new ActivityListener(this, 1);
        castContext = CastContext.getSharedInstance(this);
        SessionManager sessionManager;
        // Each step passes null on, so a missing context or session leaves remoteMediaClient null.
        if (castContext == null) {
            sessionManager = null;
        } else {
            sessionManager = castContext.getSessionManager();
        }
        castSession = sessionManager == null ? null : sessionManager.getCurrentCastSession();
        remoteMediaClient = castSession == null ? null : castSession.getRemoteMediaClient();
        if (remoteMediaClient != null) {
            // The callback is kept in statusCallback so that onDestroy can unregister the same
            // instance.
            remoteMediaClient.registerCallback(statusCallback = new PlaylistStateCallback(this));
        }
        Intent intent = getIntent();
        if (intent != null) {
            boolean hasExtra = intent.hasExtra("position");
            // A missing extra gives index 0; the index is not range-checked, so a value outside
            // the list makes the get below throw.
            playlistIndex = hasExtra ? intent.getIntExtra("position", INITIAL_VALUE) : INITIAL_VALUE;
        }
        // Sets the title and currentDirectory the same way castCurrentItem does with isFirst, so
        // both hold values before the deferred start runs.
        currentPlaylist = AdConfig.playlistItems.get(playlistIndex);
        updateActionBarTitle();
        File file = new File(currentPlaylist.path);
        String parent = file.getParent();
        kotlin.jvm.internal.Intrinsics.checkNotNull(parent);
        currentDirectory = kotlin.jvm.internal.Intrinsics.stringPlus(parent, File.separator);
        Handler handler = new Handler(Looper.getMainLooper());
        // Playback is put off by 500 ms on the main looper through PlaybackStarter rather than
        // started inside onCreate.
        handler.postDelayed(new PlaybackStarter(this, 2), 500L);
    }

    @Override
    public void onDestroy() {
        // Unbinds whenever the connection is set, even before the service instance is.
        if (serviceConnection != null)
            unbindService(serviceConnection);
        // The callback and listener removed here are the instances this screen added.
        if (remoteMediaClient != null) {
            remoteMediaClient.unregisterCallback(statusCallback);
            remoteMediaClient.removeProgressListener(progressListener);
        }
        super.onDestroy();
    }

    /**
     * Binds again on every resume, on top of the bind in onCreate, and adds the cast state
     * listener that onPause removes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (serviceConnection != null) {
            bindService(new Intent(this, ServerService.class), serviceConnection, BIND_AUTO_CREATE);
        }
        if (castContext != null)
            castContext.addCastStateListener(castStateListener);
    }

    /**
     * Asks the bound instance to stop when one is present, then stops the service whether or not
     * it was bound.
     */
    public final void stopServer() {
        if (serverService != null)
            serverService.stopServer();
        stopService(new Intent(this, ServerService.class));
    }

    /**
     * Delivered only while registered, which is between onStart and onStop.
     */
    @Subscribe
    public final void deviceDisconnected(DeviceDisconnectedEvent disconnected) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(disconnected, "disconnected");
        stopServer();
        AdConfig.showToast(this, "Disconnected successfully");
        finish();
    }

    /**
     * super is not called, so the screen finishes only through stopAndFinish once the ad's
     * onClosed runs.
     */
    @Override
    public void onBackPressed() {
        AdManager.getInstance().showBackPressAd(this, new AdListener() {
            @Override
            public void onOpened() {
                AdConfig.onAdOpened(CastPlaylistActivity.this);
            }

            @Override
            public void onClosed() {
                stopAndFinish(CastPlaylistActivity.this);
            }
        });
    }

    /**
     * Stops the remote media client, when present, before the server stops, then finishes
     * the given activity.
     */
    public static final void stopAndFinish(CastPlaylistActivity castPlaylistActivity) {
        if (castPlaylistActivity.remoteMediaClient != null) {
            castPlaylistActivity.remoteMediaClient.stop();
        }
        castPlaylistActivity.stopServer();
        castPlaylistActivity.finish();
    }

    /**
     * The route button item returned by CastButtonFactory is kept in mediaRouteMenuItem.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        kotlin.jvm.internal.Intrinsics.checkNotNull(menu);
        inflater.inflate(R.menu.cast, menu);
        mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu, R.id.media_route_menu_item_custom);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        // Home mirrors back, but goes through showInterstitial instead of showBackPressAd.
        if (item.getItemId() == android.R.id.home) {
            AdManager.getInstance().showInterstitial(this, new AdListener() {
                @Override
                public void onOpened() {
                    AdConfig.onAdOpened(CastPlaylistActivity.this);
                }

                @Override
                public void onClosed() {
                    stopAndFinish(CastPlaylistActivity.this);
                }
            });
            // Returning true marks the home press as handled, so the default up navigation does
            // not run.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Removes the listener added in onResume, so cast state changes are not delivered while
     * paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (castContext != null)
            castContext.removeCastStateListener(castStateListener);
    }

    /**
     * Registered here and unregistered in onStop, which limits deviceDisconnected to the visible
     * period.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
