/*
 * onCreate reads fromSplash from the launching intent. It then attaches a listener object with a
 * kind number to each button, and sets the cast listener and CastContext for CastStateActivity.
 * onStartClick waits for the interstitial to close, calls startNext and finishes, so this screen
 * leaves the back stack. startNext decides between the device picker and the main screen from
 * fromSplash alone.
 */
package apps.casttv.screenmirroring.chromecast.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import apps.casttv.screenmirroring.chromecast.R;
import apps.pellavik.screenmirroring.chromecast.admanager.AdManager;

import app.ads.AdListener;
import app.ui.listeners.ActionButtonListener;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ActionClickListener2;
import app.ui.listeners.ActivityClickListener;
import app.ui.listeners.CastClickListener;
import app.ui.listeners.ControlClickListener;
import app.ui.listeners.MultiCallback;
import utils.AdConfig;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.IntroductoryOverlay;

/**
 * The start screen the splash opens: TV brands, help, privacy policy, share, start and exit. Start
 * goes to the device picker first when the splash found no cast session ("fromSplash"), else to
 * the main screen.
 */
public final class StartActivity extends CastStateActivity {
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_VALUE = 0;
    public IntroductoryOverlay introOverlay;
    public MenuItem mediaRouteMenuItem;
    public boolean fromSplash;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // An absent extra gives false, so a launch that does not set it leads Start straight to
        // the main screen.
        fromSplash = getIntent().getBooleanExtra("fromSplash", false);
        AdManager.getInstance().loadAds(this);
        // Each listener's kind is one that selects its start-screen branch.
        findViewById(R.id.btnStart).setOnClickListener(new ActivityClickListener(this, 3));
        findViewById(R.id.btnTvBrands).setOnClickListener(new ActionClickListener(this, 5));
        findViewById(R.id.btnHelp).setOnClickListener(new ActionButtonListener(this, 3));
        findViewById(R.id.btnPrivacy).setOnClickListener(new ControlClickListener(this, 5));
        findViewById(R.id.btnShare).setOnClickListener(new ActionClickListener2(this, 5));
        findViewById(R.id.btnExit).setOnClickListener(new CastClickListener(this, 4));
        // Both fields must be set here, because CastStateActivity.onResume uses castContext with
        // no null check.
        castStateListener = new MultiCallback(this, 1);
        castContext = CastContext.getSharedInstance(this);
    }

    /** The Start button: an interstitial, then the next screen; this one closes. */
    public void onStartClick() {
        AdManager.getInstance().showInterstitial(this, new AdListener() {
            @Override
            public void onClosed() {
                // startNext runs before finish, so the next screen is started from a live
                // activity; finish then removes this one from the back stack.
                startNext();
                finish();
            }

            @Override
            public void onOpened() {
                // onOpened does not navigate; only onClosed moves on.
                AdConfig.onAdOpened(StartActivity.this);
            }
        });
    }

    /** Opens the device picker (which goes on to the main screen) when there was no session, else the main screen. */
    public void startNext() {
        if (fromSplash) {
            Intent intent = new Intent(this, CastDeviceActivity.class);
            // This branch runs only when fromSplash is true, so the flag is passed on as true to
            // the device picker.
            intent.putExtra("fromSplash", true);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The cast route item is kept in mediaRouteMenuItem; returning true shows the menu.
        mediaRouteMenuItem = setUpCastButton(menu);
        return true;
    }
}
