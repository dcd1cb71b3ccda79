/*
 * Each main-screen button gets a listener object built from this activity and a kind number. The
 * static handlers map a clicked view's id to a screen. Every screen change goes through open,
 * which starts the next activity only when the interstitial reports closed. The mirror button
 * skips the ad and opens the system cast settings directly. The cast-state listener and the shared
 * CastContext are set last in onCreate, for CastStateActivity to register on resume.
 */
package apps.casttv.screenmirroring.chromecast.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import apps.casttv.screenmirroring.chromecast.R;
import apps.pellavik.screenmirroring.chromecast.admanager.AdManager;

import app.ads.AdListener;
import app.ui.listeners.CastClickListener;
import app.ui.listeners.MultiCallback2;
import app.ui.listeners.MultiClickListener;
import app.ui.listeners.SeekBackClickListener;
import app.ui.listeners.SeekForwardClickListener;
import app.ui.listeners.ViewClickHandler;
import utils.AdConfig;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.IntroductoryOverlay;

/**
 * The main screen: video, audio and photo albums, playlists, recent videos, the device picker
 * (cast) and the system's screen mirroring settings.
 */
public final class MainActivity extends CastStateActivity {
    public static final int defaultIndex = 0;
    public static final int DEFAULT_VALUE = 0;
    public IntroductoryOverlay introOverlay;
    public MenuItem castMenuItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AdManager.getInstance().loadAds(this);
        // Each listener's kind is one that selects its main-screen branch.
        findViewById(R.id.btnVideo).setOnClickListener(new MultiClickListener(this, 2));
        findViewById(R.id.btnAudio).setOnClickListener(new MultiClickListener(this, 2));
        findViewById(R.id.btnPhoto).setOnClickListener(new ViewClickHandler(this, 1));
        findViewById(R.id.btnPlaylist).setOnClickListener(new CastClickListener(this, 3));
        findViewById(R.id.btnRecent).setOnClickListener(new CastClickListener(this, 3));
        findViewById(R.id.btnCast).setOnClickListener(new SeekBackClickListener(this, 1));
        findViewById(R.id.btnMirror).setOnClickListener(new SeekForwardClickListener(this, 1));
        // Both fields must be set before onResume, because CastStateActivity uses castContext
        // there with no null check.
        castStateListener = new MultiCallback2(this, 1);
        castContext = CastContext.getSharedInstance(this);
    }

    /** The album buttons: video, audio or photo albums. */
    public static void handleClick(MainActivity activity, View view) {
        // Ids other than the three album buttons fall through all branches, so such a view does
        // nothing.
        int id = view.getId();
        if (id == R.id.btnVideo) {
            open(activity, VideoAlbumActivity.class);
        } else if (id == R.id.btnAudio) {
            open(activity, AudioAlbumActivity.class);
        } else if (id == R.id.btnPhoto) {
            open(activity, PhotoAlbumActivity.class);
        }
    }

    /** The playlists and recent videos buttons. */
    public static void onViewClick(MainActivity activity, View view) {
        // Only the playlist and recent ids lead anywhere; the album buttons are handled by
        // handleClick instead.
        if (view.getId() == R.id.btnPlaylist) {
            open(activity, PlaylistNameActivity.class);
        } else if (view.getId() == R.id.btnRecent) {
            open(activity, RecentVideoActivity.class);
        }
    }

    /** The cast button: the device picker. */
    public static void onCastButtonClick(MainActivity activity, View view) {
        // The view is not read; any call opens the device picker after the interstitial.
        open(activity, CastDeviceActivity.class);
    }

    /** The mirror button: the system's screen mirroring (cast) settings, where the device has them. */
    public static void onMirrorButtonClick(MainActivity activity, View view) {
        try {
            // Not every device has a handler for ACTION_CAST_SETTINGS, and startActivity throws
            // ActivityNotFoundException when none exists; the catch turns that into a toast
            // instead of a crash.
            activity.startActivity(new Intent(Settings.ACTION_CAST_SETTINGS));
        } catch (ActivityNotFoundException e) {
            AdConfig.showToast(activity, "Screen mirroring is not available on this device");
        }
    }

    /** Opens the screen after an interstitial, like the app's other navigation. */
    private static void open(MainActivity activity, Class<?> screen) {
        // Navigation happens only in onClosed; onOpened just passes the activity to
        // AdConfig.onAdOpened.
        AdManager.getInstance().showInterstitial(activity, new AdListener() {
            @Override
            public void onClosed() {
                activity.startActivity(new Intent(activity, screen));
            }

            @Override
            public void onOpened() {
                AdConfig.onAdOpened(activity);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated cast menu show; the route item is kept in
        // castMenuItem.
        castMenuItem = setUpCastButton(menu);
        return true;
    }
}
