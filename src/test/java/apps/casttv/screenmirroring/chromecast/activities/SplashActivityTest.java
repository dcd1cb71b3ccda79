/*
 * Launches the splash against a local AdConfigServer and watches the ad_data preferences and the
 * virtual clock. The server's base URL is written into the splash's own preferences before each
 * activity is built. The tests check which values get stored, exactly when the start screen is
 * opened, and whether it carries fromSplash. Static state shared across tests, the app-open holder
 * and AdPrefs.adData, is reset in setUp and tearDown so that one test's launch cannot leak into
 * the next.
 */
package apps.casttv.screenmirroring.chromecast.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import adconfig.AdConfigServer;
import app.ads.AdPrefs;
import apps.casttv.screenmirroring.chromecast.TestHost;
import apps.casttv.screenmirroring.chromecast.model.AdData;
import state.AppOpenHolder;

/** The launch: the splash fetches the ad config, stores it and hands on to the start screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Context app;
    private SharedPreferences adData;
    private AdConfigServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        adData = app.getSharedPreferences("ad_data", Context.MODE_PRIVATE);
        // Cleared before each launch so that no app-open manager left by another test affects the
        // splash.
        AppOpenHolder.appOpenManager = null;
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        // The 404 case leaves AdPrefs.adData null, so it is replaced with a fresh AdData for later
        // tests.
        AdPrefs.adData = new AdData();
    }

    /**
     * Commits the URL synchronously before building the activity, so it is in place from the first
     * lifecycle call.
     */
    private SplashActivity launch(String baseUrl) {
        app.getSharedPreferences(SplashActivity.PREFS, Context.MODE_PRIVATE).edit()
                .putString(SplashActivity.KEY_AD_CONFIG_URL, baseUrl).commit();
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void storesTheAdConfigThenOpensTheStartScreenFromSplash() throws Exception {
        // Checks that the default EventBus reports exactly one subscriber index before anything is
        // launched.
        assertTrue(EventBus.getDefault().toString().contains("indexCount=1"));
        server = new AdConfigServer(new File("stubs/adconfig"));
        SplashActivity splash = launch(server.getBaseUrl());

        TestHost.waitFor(() -> adData.contains("splashTime"));
        assertEquals(2, adData.getInt("btnClickInterval", 0));
        assertTrue(adData.getBoolean("isBackPressEnabled", false));
        assertEquals("interstitial-a", adData.getString("intId0", ""));
        assertEquals("interstitial-b", adData.getString("intId1", ""));
        // With the stub's splashTime of 2500 ms, nothing has started at 2400 ms, and the start
        // screen appears once 100 ms more pass.
        TestHost.idleFor(2400);
        assertNull(shadowOf(splash).getNextStartedActivity());

        TestHost.idleFor(100);
        StartActivity start = TestHost.next(splash, StartActivity.class);
        assertTrue(start.fromSplash);
        // The splash finishes only some time after handing on, and is checked 500 ms later.
        TestHost.idleFor(500);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void interstitialModeWaitsItsSplashTimeAndARunningSessionDropsFromSplash() throws Exception {
        String config = new String(Files.readAllBytes(new File("stubs/adconfig", app.getPackageName() + ".json").toPath()),
                StandardCharsets.UTF_8);
        // Writes a copy of the stub with the app-open flag off and splashTime cut to 1000 ms. The
        // replace strings must match the stub text exactly, or the copy stays unchanged.
        Files.write(new File(folder.getRoot(), app.getPackageName() + ".json").toPath(), config
                .replace("\"splashAppOpen\": true", "\"splashAppOpen\": false")
                .replace("\"splashTime\": 2500", "\"splashTime\": 1000").getBytes(StandardCharsets.UTF_8));
        server = new AdConfigServer(folder.getRoot());
        TestHost.connect();
        SplashActivity splash = launch(server.getBaseUrl());

        TestHost.waitFor(() -> adData.contains("splashTime"));
        assertFalse(adData.getBoolean("splashAppOpen", true));
        TestHost.idleFor(900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        TestHost.idleFor(100);
        // The start screen opens at 1000 ms, and with a session connected it no longer comes
        // marked fromSplash.
        assertFalse(TestHost.next(splash, StartActivity.class).fromSplash);
    }

    @Test
    public void aFailedFetchShowsTheToastAndMovesOnAndAMissingConfigStoresNothing() throws Exception {
        int port;
        // Binding port 0 and then closing the socket yields a free local port with nothing
        // listening, so the fetch fails to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        SplashActivity offline = launch("http://127.0.0.1:" + port + "/");
        assertEquals("No Internet Connection!", TestHost.waitFor(ShadowToast::getTextOfLatestToast));
        // Offline, the splash still moves on after the default time.
        TestHost.idleFor(2500);
        assertTrue(TestHost.next(offline, StartActivity.class).fromSplash);

        // A server without the file answers 404: nothing is stored, the splash moves on after the default time.
        server = new AdConfigServer(folder.getRoot());
        SplashActivity splash = launch(server.getBaseUrl());
        TestHost.waitFor(() -> AdPrefs.adData == null);
        assertTrue(adData.getAll().isEmpty());
        TestHost.idleFor(2500);
        assertTrue(TestHost.next(splash, StartActivity.class).fromSplash);
    }
}
