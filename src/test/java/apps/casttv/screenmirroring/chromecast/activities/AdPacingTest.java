/*
 * Checks the app's ad pacing through real screens under Robolectric. Each test either writes ad
 * settings into the "ad_data" preferences or lets SplashActivity fetch them from a local
 * AdConfigServer, then opens an activity. A click or back press counts as having tried an ad when
 * a dialog is showing right after it, and the user's action must still run once the load has
 * failed. The static AdPrefs fields and the singletons of both AdManager classes,
 * InterstitialLoader and LoaderDialogManager outlive a single test, so resetAdState clears them
 * and the preferences before every test.
 */
package apps.casttv.screenmirroring.chromecast.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleInitializer;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import adconfig.AdConfigServer;
import app.ads.AdPrefs;
import app.ads.InterstitialLoader;
import app.ads.LoaderDialogManager;
import apps.casttv.screenmirroring.chromecast.R;
import apps.casttv.screenmirroring.chromecast.TestHost;
import apps.pellavik.screenmirroring.chromecast.admanager.AdManager;
import apps.pellavik.screenmirroring.chromecast.admanager.AppOpenManager;
import state.AppOpenHolder;

/**
 * Ad pacing as the config sets it. The ads stand-in never fills, so an ad that is tried shows
 * the on-demand loader dialog until the load fails; either way the user's action runs.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPacingTest {

    /**
     * The preferences the app reads its ad settings from; tests write keys here before building
     * the activity that must see them.
     */
    private SharedPreferences ads;

    @Before
    public void resetAdState() {
        AdPrefs.firstClickShowsAd = true;
        AdPrefs.showCount = 0;
        AdPrefs.lastInterstitialTime = 0L;
        AdPrefs.lastBackPressTime = 0L;
        AdPrefs.adShowing = false;
        AdPrefs.backPressShowing = false;
        AdPrefs.intervalPending = false;
        // release is called on the current manager before its instance field is cleared, so the
        // next getInstance builds a new one.
        AdManager.getInstance().release();
        AdManager.instance = null;
        // Two classes are named AdManager, so this one is reached through its full package.
        app.ads.AdManager.instance = null;
        InterstitialLoader.instance = null;
        LoaderDialogManager.instance = null;
        ads = RuntimeEnvironment.getApplication().getSharedPreferences("ad_data", Context.MODE_PRIVATE);
        // commit writes synchronously, so the cleared preferences are on disk before the test
        // builds any screen.
        ads.edit().clear().commit();
    }

    @Test
    public void servedConfigIsStoredThenTheSplashOpensStartWhoseButtonGoesOnWithoutAnAd() throws Exception {
        // The server serves the files under stubs/adconfig; the splash reads its base URL from
        // SplashActivity.PREFS, so the URL is written before the activity is built.
        AdConfigServer server = new AdConfigServer(new File("stubs/adconfig"));
        SplashActivity splash;
        try {
            RuntimeEnvironment.getApplication().getSharedPreferences(SplashActivity.PREFS, Context.MODE_PRIVATE).edit()
                    .putString(SplashActivity.KEY_AD_CONFIG_URL, server.getBaseUrl()).commit();
            splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // A set appOpenManager is what the test waits for before it stops the server; the stop
            // sits in finally so a failed wait still shuts it down.
            TestHost.waitFor(() -> AppOpenHolder.appOpenManager);
        } finally {
            server.stop();
        }
        // These four values come from the served config and are read back from "ad_data", which
        // shows the splash stored them.
        assertEquals(2, ads.getInt("btnClickInterval", 0));
        assertEquals(30, ads.getInt("backPressInterval", 0));
        assertEquals("interstitial-a", ads.getString("intId0", ""));
        assertEquals("interstitial-b", ads.getString("intId1", ""));

        // No app-open ad is ready: the splash waits splashTime (2500 ms), then opens the start screen.
        TestHost.idleFor(2000);
        // 2000 ms into the 2500 ms wait nothing has started; the next 500 ms completes it.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        TestHost.idleFor(500);
        StartActivity start = TestHost.next(splash, StartActivity.class);
        assertTrue(start.fromSplash);

        // Preload mode: the first click tries the interval ad, none is ready, so Start goes on at once.
        start.findViewById(R.id.btnStart).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(CastDeviceActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
        // The first click clears firstClickShowsAd even though no ad was shown.
        assertFalse(AdPrefs.firstClickShowsAd);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void clickModeTriesTheFirstClickThenSkipsBtnClickIntervalClicks() {
        // With btnClickInterval 2 the first click tries an ad, the next two are skipped, and the
        // fourth tries again.
        ads.edit().putBoolean("isOnDemand", true).putInt("btnClickInterval", 2).putBoolean("isIntBackFill", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The four clicks run in order on one MainActivity, so each one sees the count the one
        // before left behind.
        assertEquals(Arrays.asList(true, false, false, true), Arrays.asList(
                clickTriesAnAd(main), clickTriesAnAd(main), clickTriesAnAd(main), clickTriesAnAd(main)));
    }

    @Test
    public void timeModeTriesOnlyWhenIntAdIntervalHasPassedSinceTheLastAd() {
        ads.edit().putBoolean("isOnDemand", true).putString("intPref", "time").putInt("intAdInterval", 30).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // lastInterstitialTime is 0 after the reset, so the gap to now is far more than 30
        // seconds.
        assertTrue(clickTriesAnAd(main));
        // The time an interstitial last showed (the app's clock is the wall clock).
        AdPrefs.lastInterstitialTime = System.currentTimeMillis() - 20_000;
        // 20 seconds ago is under the 30-second intAdInterval, so no ad; 40 seconds ago is over
        // it, so one is tried.
        assertFalse(clickTriesAnAd(main));
        AdPrefs.lastInterstitialTime = System.currentTimeMillis() - 40_000;
        assertTrue(clickTriesAnAd(main));
    }

    @Test
    public void backPressFinishesTheScreenWithOrWithoutTheBackPressAdAndItsInterval() {
        // Back-press ads off.
        assertTrue(backPressFinishes());
        // On: no back-press ad is loaded, so the screen closes at once, inside the interval too.
        ads.edit().putBoolean("isBackPressEnabled", true).putInt("backPressInterval", 30).commit();
        assertTrue(backPressFinishes());
        // A back-press ad counted as shown just now puts this press inside the 30-second interval.
        AdPrefs.lastBackPressTime = System.currentTimeMillis();
        assertTrue(backPressFinishes());
        // Merged: the back press goes through the interstitial, here the on-demand loader.
        ads.edit().putBoolean("isBackPressMerge", true).putBoolean("isOnDemand", true).commit();
        // A new screen is built after the merge keys are written, so it reads them.
        CastDeviceActivity screen = Robolectric.buildActivity(CastDeviceActivity.class).setup().get();
        screen.onBackPressed();
        // While the loader dialog is up the screen stays open; idling lets the load fail, then the
        // dialog closes and the screen finishes.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
        TestHost.idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void adsOffHideTheAdContainersAndEveryActionRunsAtOnce() {
        ads.edit().putBoolean("isOnDemand", true).putBoolean("isBackPressEnabled", true).commit();
        // adContainers builds new screens on every call, so each loop reads the settings written
        // just before it.
        for (View container : adContainers()) {
            assertEquals(View.VISIBLE, container.getVisibility());
        }

        ads.edit().putBoolean("isAdEnabled", false).commit();
        for (View container : adContainers()) {
            assertEquals(View.GONE, container.getVisibility());
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // isOnDemand is still true from above, yet with isAdEnabled false the click tries no ad.
        assertFalse(clickTriesAnAd(main));
        assertTrue(backPressFinishes());
    }

    @Test
    public void returningToTheAppAsksForAnAppOpenAdUnlessAnotherAdIsUpOrAdsAreOff() throws Exception {
        // The manifest starts ProcessLifecycleOwner (Android runs the provider at process start;
        // Robolectric only on first use, so the test reports the process lifecycle below itself).
        Application app = RuntimeEnvironment.getApplication();
        // The provider's meta-data shows the manifest registers ProcessLifecycleInitializer under
        // androidx.startup.
        ProviderInfo startup = app.getPackageManager().getProviderInfo(
                new ComponentName(app, InitializationProvider.class), PackageManager.GET_META_DATA);
        assertEquals("androidx.startup", startup.metaData.getString(ProcessLifecycleInitializer.class.getName()));

        // The manager is built before MainActivity, so it records the screen as it starts.
        AppOpenManager manager = AppOpenHolder.appOpenManager = new AppOpenManager(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(main, manager.currentActivity);

        // With another ad already up, coming back requests no app-open ad, so loadCallback stays
        // null; the same holds with ads off below.
        AdPrefs.adShowing = true;
        returnToTheApp();
        assertNull(manager.loadCallback);
        AdPrefs.adShowing = false;
        ads.edit().putBoolean("isAdEnabled", false).commit();
        returnToTheApp();
        assertNull(manager.loadCallback);

        ads.edit().putBoolean("isAdEnabled", true).commit();
        returnToTheApp();
        // A set loadCallback is how the test sees that a load was requested.
        assertNotNull(manager.loadCallback);
        // None fills: the user stays on the screen they came back to.
        assertFalse(manager.isAdAvailable());
        assertNull(shadowOf(main).peekNextStartedActivity());
        assertFalse(main.isFinishing());
        // Leaves the shared process lifecycle stopped.
        moveToTheBackground();
    }

    /** Clicks the main screen's video button; true when it tried an ad (the loader dialog showed). */
    private static boolean clickTriesAnAd(MainActivity main) {
        main.findViewById(R.id.btnVideo).performClick();
        Dialog loader = ShadowDialog.getLatestDialog();
        boolean tried = loader != null && loader.isShowing();
        // A tried ad holds the next screen back until its loader closes; an untried one starts it
        // at once, so the two checks must agree.
        assertEquals(tried, shadowOf(main).peekNextStartedActivity() == null);
        TestHost.idle();
        assertFalse(loader != null && loader.isShowing());
        // getNextStartedActivity removes the intent it returns, so the next click's peek starts
        // from an empty queue.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoAlbumActivity.class.getName(), next.getComponent().getClassName());
        return tried;
    }

    /** Presses back on a fresh device screen; true when the screen closed. */
    private static boolean backPressFinishes() {
        // A new screen for every call, so a finish from an earlier press cannot carry over.
        CastDeviceActivity screen = Robolectric.buildActivity(CastDeviceActivity.class).setup().get();
        screen.onBackPressed();
        TestHost.idle();
        return screen.isFinishing();
    }

    /** The containers of a small native ad (help), a full native ad (device) and a banner (TV brands). */
    private static List<View> adContainers() {
        Activity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        Activity device = Robolectric.buildActivity(CastDeviceActivity.class).setup().get();
        Activity brands = Robolectric.buildActivity(TvBrandsActivity.class).setup().get();
        // Idling first lets work posted during setup set the containers' visibility before it is
        // read.
        TestHost.idle();
        return Arrays.asList(help.findViewById(R.id.conAdBanner), device.findViewById(R.id.cardNative),
                brands.findViewById(R.id.conAdBanner));
    }

    /** The process lifecycle as Android reports the app going to the background and coming back. */
    private static void returnToTheApp() {
        // ON_STOP comes first because LifecycleRegistry ignores an ON_START while it is already
        // started, and then no observer would hear of the return.
        moveToTheBackground();
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_START);
        TestHost.idle();
    }

    private static void moveToTheBackground() {
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }
}
