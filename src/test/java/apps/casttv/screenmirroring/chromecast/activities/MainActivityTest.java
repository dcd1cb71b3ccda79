/*
 * Checks the main screen's buttons. Five buttons open their screens, and each screen is then built
 * with the same intent to make sure it does not finish at once. Cast opens the device picker.
 * Mirror opens the system cast settings, or shows a toast when no activity can handle that intent.
 */
package apps.casttv.screenmirroring.chromecast.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apps.casttv.screenmirroring.chromecast.R;
import apps.casttv.screenmirroring.chromecast.TestHost;

/** The main screen opens the five screens that only it leads to, the device picker and screen mirroring. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensTheAlbumsPlaylistsAndRecentVideos() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Parallel arrays: the button at index i must open the screen at index i.
        int[] buttons = {R.id.btnVideo, R.id.btnAudio, R.id.btnPhoto, R.id.btnPlaylist, R.id.btnRecent};
        Class<?>[] screens = {VideoAlbumActivity.class, AudioAlbumActivity.class, PhotoAlbumActivity.class,
                PlaylistNameActivity.class, RecentVideoActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // Runs the work posted by the click before the started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Building the screen from the intent it was actually given shows it can start from
            // that intent alone.
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) screens[i], next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void castOpensTheDevicePickerAndMirrorTheCastSettingsOrSaysTheyAreMissing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnCast).performClick();
        TestHost.next(main, CastDeviceActivity.class);

        main.findViewById(R.id.btnMirror).performClick();
        assertEquals(Settings.ACTION_CAST_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        // With activity checking on, Robolectric's startActivity throws ActivityNotFoundException
        // for an intent nothing resolves, so the second tap reaches the missing-settings toast.
        shadowOf(main.getApplication()).checkActivities(true);
        main.findViewById(R.id.btnMirror).performClick();
        assertEquals("Screen mirroring is not available on this device", ShadowToast.getTextOfLatestToast());
    }
}
