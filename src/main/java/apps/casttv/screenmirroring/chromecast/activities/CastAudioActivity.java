/*
 * Plays a list of local audio files on a Cast receiver and lets the user leave the screen cleanly.
 * onCreate binds the views, binds ServerService, reads the current CastSession and its
 * RemoteMediaClient, and picks the track from AdConfig.castAudios at the "position" extra. It then
 * posts ServerStartRunnable after 500 ms. castCurrentAudio loads the track at position on the
 * receiver by URL, baseUrl plus the encoded file name, and playNext steps position forward with
 * wrap-around. Back, Up, or a DeviceDisconnectedEvent stop the server and service and finish the
 * activity; back and Up do so only once their ad calls onClosed.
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
import apps.casttv.screenmirroring.chromecast.model.CastAudio;
import apps.casttv.screenmirroring.chromecast.webserver.ServerService;

import app.ads.AdListener;
import app.pellavik.binding.ActivityCastAudioBinding;
import events.DeviceDisconnectedEvent;
import app.ui.listeners.CastAudioProgressListener;
import app.ui.listeners.CastAudioServiceConnection;
import app.ui.listeners.CastAudioStateListener;
import app.ui.listeners.MultiCallback3;
import app.ui.listeners.ServerStartRunnable;
import utils.AdConfig;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.google.android.gms.cast.MediaMetadata;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.Session;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class CastAudioActivity extends AppCompatActivity {

    public static final int INITIAL_VALUE = 0;

    public CastContext castContext;
    public ActivityCastAudioBinding binding;
    public MenuItem mediaRouteMenuItem;
    public CastStateListener castStateListener;
    public IntroductoryOverlay introOverlay;
    public int playMode = 1;
    /**
     * Index into AdConfig.castAudios. It starts from the "position" intent extra and only playNext
     * changes it here.
     */
    public int position;
    public CastSession castSession;
    public RemoteMediaClient remoteMediaClient;
    /**
     * Not assigned in this class, so shutdownCasting and deviceDisconnected check it for null
     * before calling stopServer.
     */
    public ServerService serverService;
    /**
     * Directory of the first track with a trailing separator, e.g. "/sdcard/Music/a.mp3" gives
     * "/sdcard/Music/".
     */
    public String folderPath;
    /**
     * Prefix of every content URL sent to the receiver; castCurrentAudio appends the encoded file
     * name to it.
     */
    public String baseUrl;
    public CastAudio castAudio;
    /**
     * The same connection is bound in onCreate and onResume and unbound in onDestroy.
     */
    public ServiceConnection serviceConnection;
    public ProgressDialog progressDialog;
    /** What this screen put on remoteMediaClient, taken off again when it goes. */
    public RemoteMediaClient.Callback statusCallback;
    /**
     * Replaced on each castCurrentAudio call; onDestroy removes whichever one is current.
     */
    public RemoteMediaClient.ProgressListener progressListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent, so the root's layout params come from setContentView below.
        View view = layoutInflater.inflate(R.layout.activity_cast_audio, null, false);

        // Each child view is looked up in turn; on a missing one, id names it in the error below.
        int id;
        // Every lookup must succeed to reach the return at the block's end; any break skips to the
        // throw after the block, with id still holding the view that was missing.
        bindViews:
        {
            id = R.id.admobNative;
            FrameLayout admobNative = ViewBindings.findChildViewById(view, R.id.admobNative);
            if (admobNative == null) {
                break bindViews;
            }
            id = R.id.btnBackward;
            MaterialCardView btnBackward = ViewBindings.findChildViewById(view, R.id.btnBackward);
            if (btnBackward == null) {
                break bindViews;
            }
            id = R.id.btnForward;
            MaterialCardView btnForward = ViewBindings.findChildViewById(view, R.id.btnForward);
            if (btnForward == null) {
                break bindViews;
            }
            id = R.id.btnNext;
            MaterialCardView btnNext = ViewBindings.findChildViewById(view, R.id.btnNext);
            if (btnNext == null) {
                break bindViews;
            }
            id = R.id.btnPlay;
            MaterialCardView btnPlay = ViewBindings.findChildViewById(view, R.id.btnPlay);
            if (btnPlay == null) {
                break bindViews;
            }
            id = R.id.btnPlayMode;
            MaterialCardView btnPlayMode = ViewBindings.findChildViewById(view, R.id.btnPlayMode);
            if (btnPlayMode == null) {
                break bindViews;
            }
            id = R.id.btnPrevious;
            MaterialCardView btnPrevious = ViewBindings.findChildViewById(view, R.id.btnPrevious);
            if (btnPrevious == null) {
                break bindViews;
            }
            id = R.id.btnStop;
            MaterialButton btnStop = ViewBindings.findChildViewById(view, R.id.btnStop);
            if (btnStop == null) {
                break bindViews;
            }
            id = R.id.cardControl;
            MaterialCardView cardControl = ViewBindings.findChildViewById(view, R.id.cardControl);
            if (cardControl == null) {
                break bindViews;
            }
            id = R.id.cardNative;
            MaterialCardView cardNative = ViewBindings.findChildViewById(view, R.id.cardNative);
            if (cardNative == null) {
                break bindViews;
            }
            id = R.id.imgPlay;
            AppCompatImageView imgPlay = ViewBindings.findChildViewById(view, R.id.imgPlay);
            if (imgPlay == null) {
                break bindViews;
            }
            id = R.id.imgPlayMode;
            AppCompatImageView imgPlayMode = ViewBindings.findChildViewById(view, R.id.imgPlayMode);
            if (imgPlayMode == null) {
                break bindViews;
            }
            id = R.id.seekDuration;
            Slider seekDuration = ViewBindings.findChildViewById(view, R.id.seekDuration);
            if (seekDuration == null) {
                break bindViews;
            }
            id = R.id.txtDuration;
            TextView txtDuration = ViewBindings.findChildViewById(view, R.id.txtDuration);
            if (txtDuration == null) {
                break bindViews;
            }
            id = R.id.txtProgress;
            TextView txtProgress = ViewBindings.findChildViewById(view, R.id.txtProgress);
            if (txtProgress == null) {
                break bindViews;
            }

            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            ConstraintLayout rootView = (ConstraintLayout) view;
            this.binding = new ActivityCastAudioBinding(rootView, admobNative, btnBackward, btnForward, btnNext,
                    btnPlay, btnPlayMode, btnPrevious, btnStop, cardControl, cardNative,
                    imgPlay, imgPlayMode, seekDuration, txtDuration, txtProgress);

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setElevation(0.0F);
            }

            setContentView(this.binding.rootView);
            AdManager.getInstance().loadAds(this);

            AdManager.getInstance().showBannerAd(this, this.binding.admobNative, this.binding.cardNative);

            CastAudioServiceConnection castAudioServiceConnection = new CastAudioServiceConnection(this);
            this.serviceConnection = castAudioServiceConnection;
            // BIND_AUTO_CREATE creates the service if it is not already running.
            bindService(new Intent(this, ServerService.class), castAudioServiceConnection, BIND_AUTO_CREATE);

            this.baseUrl = AdConfig.getBaseUrl(this);

            // This listener is added in onResume and removed in onPause, so it is only registered
            // while the activity is in the foreground.
            this.castStateListener = new MultiCallback3(this, 0);
            CastContext context = CastContext.getSharedInstance(this);
            this.castContext = context;

            SessionManager sessionManager;
            CastSession session;
            // Without a CastContext or SessionManager, session stays null, and so does
            // remoteMediaClient; castCurrentAudio then sends nothing.
            if (context != null && (sessionManager = context.getSessionManager()) != null) {
                session = sessionManager.getCurrentCastSession();
            } else {
                session = null;
            }
            this.castSession = session;
            RemoteMediaClient mediaClient;
            if (session == null) {
                mediaClient = null;
            } else {
                mediaClient = session.getRemoteMediaClient();
            }
            this.remoteMediaClient = mediaClient;
            if (mediaClient != null) {
                // statusCallback is assigned inside the call so onDestroy unregisters the very
                // object registered here.
                mediaClient.registerCallback(this.statusCallback = new CastAudioStateListener(this));
            }

            Intent intent = getIntent();
            if (intent != null) {
                // The extra defaults to 0. With a null intent, position keeps its field default of
                // 0.
                this.position = intent.hasExtra("position") ? intent.getIntExtra("position", 0) : 0;
            }
            // get throws IndexOutOfBoundsException if position is not below the list's size,
            // including when the list is empty.
            this.castAudio = AdConfig.castAudios.get(this.position);
            this.updateTitle();

            // getParent returns null for a bare name such as "a.mp3", and requireNonNull then
            // throws NullPointerException.
            String parent = (new File(this.castAudio.getPath())).getParent();
            Objects.requireNonNull(parent);
            this.folderPath = parent + File.separator;
            (new Handler(Looper.getMainLooper())).postDelayed(new ServerStartRunnable(this), 500L);
            return;
        }
        // getResourceName turns the failed id into its full resource name for the message, e.g.
        // one ending in "id/btnStop".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Sets the action bar title to the last path segment, e.g. "/sdcard/Music/song.mp3" gives
     * "song.mp3". It does nothing without an action bar.
     */
    public final void updateTitle() {
        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            String fileName = this.castAudio.getPath();
            fileName = (new File(fileName)).getName();
            supportActionBar.setTitle(fileName);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        CastContext castContext = this.castContext;
        if (castContext != null) {
            // Pairs with addCastStateListener in onResume so the listener is never registered
            // twice.
            castContext.removeCastStateListener(this.castStateListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        ServiceConnection serviceConnection = this.serviceConnection;
        if (serviceConnection != null) {
            // BIND_AUTO_CREATE starts the service again if shutdown stopped it.
            bindService(new Intent(this, ServerService.class), serviceConnection, BIND_AUTO_CREATE);
        }

        CastContext castContext = this.castContext;
        if (castContext != null) {
            castContext.addCastStateListener(this.castStateListener);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the pair balanced; EventBus
        // throws if a subscriber registers twice. deviceDisconnected therefore only hears events
        // while the activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        // The connection is unbound even when serverService was never set. unbindService throws
        // IllegalArgumentException for a connection that is not registered.
        ServiceConnection serviceConnection = this.serviceConnection;
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
        // The callbacks are removed before super.onDestroy so the client holds neither of this
        // screen's listeners afterwards.
        RemoteMediaClient mediaClient = this.remoteMediaClient;
        if (mediaClient != null) {
            mediaClient.unregisterCallback(this.statusCallback);
            mediaClient.removeProgressListener(this.progressListener);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Shutdown happens in onClosed, so the screen stays until the ad manager reports the ad
        // closed. onOpened only forwards to AdConfig.onAdOpened.
        AdManager.getInstance().showBackPressAd(this, new AdListener() {
            @Override
            public void onClosed() {
                CastAudioActivity.shutdownCasting(CastAudioActivity.this);
            }

            @Override
            public void onOpened() {
                AdConfig.onAdOpened(CastAudioActivity.this);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = this.getMenuInflater();
        Objects.requireNonNull(menu);
        menuInflater.inflate(R.menu.cast, menu);

        // setUpMediaRouteButton wires the Cast button into the menu item with this id; the
        // returned item is kept in mediaRouteMenuItem.
        this.mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(this.getApplicationContext(), menu, R.id.media_route_menu_item_custom);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the Up arrow is handled here; it takes the same ad-then-shutdown path as back.
        // Other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            AdManager.getInstance().showInterstitial(this, new AdListener() {
                @Override
                public void onClosed() {
                    CastAudioActivity.shutdownCasting(CastAudioActivity.this);
                }

                @Override
                public void onOpened() {
                    AdConfig.onAdOpened(CastAudioActivity.this);
                }
            });
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Refreshes castAudio and the title from position, then, with a connected session, loads the
     * track and puts on a fresh progress listener. playNext calls it after moving position.
     */
    public final void castCurrentAudio() {
        this.castAudio = AdConfig.castAudios.get(this.position);
        this.updateTitle();
        Session session = this.castSession;
        // Nothing is sent unless a session exists and is connected. The title above is
        // updated in either case.
        if (session != null && (!session.isConnected() ? null : session) != null) {
            RemoteMediaClient mediaClient = this.remoteMediaClient;
            if (mediaClient != null) {
                MediaMetadata metadataMedia = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
                String title = (new File(this.castAudio.getPath())).getName();
                metadataMedia.putString(MediaMetadata.KEY_TITLE, title);

                String fileName = (new File(this.castAudio.getPath())).getName();
                // Uri.encode escapes the name for use in a URL, e.g. "my song.mp3" becomes
                // "my%20song.mp3".
                String contentUrl = this.baseUrl + Uri.encode(fileName);
                MediaInfo mediaInfo = new MediaInfo(contentUrl, -1, null, null, -1L, null, null, null, null, null, null, null, -1L, null, null, null, null);
                if (contentUrl == null) {
                    throw new IllegalArgumentException("contentID cannot be null");
                }
                // stream type, content type, metadata and duration of the track
                mediaInfo.t = MediaInfo.STREAM_TYPE_BUFFERED;
                mediaInfo.u = this.castAudio.getMimeType();
                mediaInfo.v = metadataMedia;
                // The duration string must parse as a long, or parseLong throws
                // NumberFormatException. -1 passes the check below, while any other negative such
                // as -5 is rejected.
                long duration = Long.parseLong(this.castAudio.getDuration());
                if (duration < 0L && duration != -1L) {
                    throw new IllegalArgumentException("Invalid stream duration");
                }
                mediaInfo.w = duration;
                // The track starts at 0, so the progress does too: the last track's position can
                // lie past this one's end, which the slider rejects once its range is set.
                this.binding.slider.setValue(0f);
                mediaClient.load(new MediaLoadRequestData(mediaInfo, null, Boolean.TRUE, 0L, 1.0, null, null, "user-credentials", null, "atv-user-credentials", null, 0L));
            }

            RemoteMediaClient progressClient = this.remoteMediaClient;
            if (progressClient != null) {
                // One progress listener at a time: the last track's goes first.
                progressClient.removeProgressListener(this.progressListener);
                // Progress reports are requested every 1000 ms.
                progressClient.addProgressListener(this.progressListener = new CastAudioProgressListener(this), 1000L);
            }
        }
    }

    public final void playNext() {
        int pos = this.position;

        // Wraps from the last index back to the first, e.g. with 5 tracks position 4 becomes 0 and
        // position 2 becomes 3.
        this.position = pos == AdConfig.castAudios.size() - 1 ? 0 : pos + 1;
        this.castCurrentAudio();
    }

    /**
     * Static and given the activity so the anonymous ad listeners can call it. It stops remote
     * playback first, then the server, then the service, and finishes the activity last.
     */
    public static final void shutdownCasting(CastAudioActivity castAudioActivity) {
        RemoteMediaClient remoteMediaClient = castAudioActivity.remoteMediaClient;
        if (remoteMediaClient != null) {
            remoteMediaClient.stop();
        }
        ServerService serverService = castAudioActivity.serverService;
        if (serverService != null) {
            serverService.stopServer();
        }
        // stopService runs even when serverService is null, because this class starts the service
        // only by binding.
        castAudioActivity.stopService(new Intent(castAudioActivity, ServerService.class));
        castAudioActivity.finish();
    }

    @Subscribe
    public final void deviceDisconnected(DeviceDisconnectedEvent disconnected) {
        ServerService serverService = this.serverService;
        if (serverService != null) {
            serverService.stopServer();
        }
        stopService(new Intent(this, ServerService.class));
        AdConfig.showToast(this, "Disconnected successfully");
        this.finish();
    }

}
