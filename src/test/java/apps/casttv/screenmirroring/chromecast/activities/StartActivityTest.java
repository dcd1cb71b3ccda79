/*
 * Builds StartActivity with or without the fromSplash extra and presses its buttons. It reads back
 * the intent each press starts through the Robolectric shadow. Most buttons only open another
 * screen or an outside intent. Exit finishes the activity and clears the shared app-open holder,
 * and the Start button's target depends on the extra.
 */
package apps.casttv.screenmirroring.chromecast.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apps.casttv.screenmirroring.chromecast.R;
import apps.casttv.screenmirroring.chromecast.TestHost;
import apps.pellavik.screenmirroring.chromecast.admanager.AppOpenManager;
import state.AppOpenHolder;

/** The start screen's buttons. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The extra is added only when true, so false means it is absent rather than set to false.
     */
    private StartActivity start(boolean fromSplash) {
        Intent intent = new Intent(app, StartActivity.class);
        if (fromSplash) {
            intent.putExtra("fromSplash", true);
        }
        return Robolectric.buildActivity(StartActivity.class, intent).setup().get();
    }

    /**
     * Runs pending work after the click so that the started intent is recorded; returns null when
     * the click started nothing.
     */
    private Intent click(StartActivity start, int button) {
        start.findViewById(button).performClick();
        TestHost.idle();
        return shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void opensBrandsHelpPrivacyPolicyAndShareThenExitReleasesTheAppOpenAd() {
        StartActivity start = start(true);
        assertEquals(TvBrandsActivity.class.getName(), click(start, R.id.btnTvBrands).getComponent().getClassName());
        assertEquals(HelpActivity.class.getName(), click(start, R.id.btnHelp).getComponent().getClassName());

        Intent privacy = click(start, R.id.btnPrivacy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https", privacy.getData().getScheme());

        Intent chooser = click(start, R.id.btnShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent, which carries the app name and a link
        // containing the package id.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(app.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + app.getPackageName()));
        assertFalse(start.isFinishing());

        // A manager is set first so that the test can see exit clearing the holder back to null.
        AppOpenHolder.appOpenManager = new AppOpenManager(app);
        assertNull(click(start, R.id.btnExit));
        assertTrue(start.isFinishing());
        assertNull(AppOpenHolder.appOpenManager);
    }

    @Test
    public void startGoesToTheDevicePickerFromSplashElseToTheMainScreen() {
        StartActivity fromSplash = start(true);
        Intent picker = click(fromSplash, R.id.btnStart);
        assertEquals(CastDeviceActivity.class.getName(), picker.getComponent().getClassName());
        // The picker receives the flag, and the start screen finishes behind it.
        assertTrue(picker.getBooleanExtra("fromSplash", false));
        assertTrue(fromSplash.isFinishing());

        // Without the extra, Start skips the picker and opens MainActivity.
        StartActivity withSession = start(false);
        assertEquals(MainActivity.class.getName(), click(withSession, R.id.btnStart).getComponent().getClassName());
    }
}
