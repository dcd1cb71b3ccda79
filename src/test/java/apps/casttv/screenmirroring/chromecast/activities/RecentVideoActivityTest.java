/*
 * Drives the recent-videos screen under Robolectric against rows written straight into the data
 * layer before launch. Each test creates real mp4 files in the rule's folder, stores RecentVideo
 * entries through saveRecent, then builds the activity and reads the visible rows through TestHost
 * helpers. The first test connects a session so a tap casts directly, then removes one row and
 * then all rows. The second starts without a session and goes through the device picker. Because
 * saveRecent joins its insert thread, the rows always exist before the screen is built.
 */
package apps.casttv.screenmirroring.chromecast.activities;

import static apps.casttv.screenmirroring.chromecast.TestHost.afterDevicePicker;
import static apps.casttv.screenmirroring.chromecast.TestHost.cast;
import static apps.casttv.screenmirroring.chromecast.TestHost.menu;
import static apps.casttv.screenmirroring.chromecast.TestHost.row;
import static apps.casttv.screenmirroring.chromecast.TestHost.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.cast.data.PlaylistDao;
import app.cast.data.RecentVideo;
import app.cast.data.ViewModelFactory;
import app.cast.data.CastViewModel;
import apps.casttv.screenmirroring.chromecast.R;
import apps.casttv.screenmirroring.chromecast.TestHost;
import com.google.android.gms.cast.MediaMetadata;

/** Recent videos: one row per file, newest first; cast one, remove one, remove all. */
@RunWith(RobolectricTestRunner.class)
public class RecentVideoActivityTest {

    /**
     * Gives each test its own folder for the mp4 files through newFile.
     */
    @Rule
    public TestHost.PlayerHost folder = new TestHost.PlayerHost();

    @Test
    public void listsCastsAndRemovesRecentVideos() throws Exception {
        String a = TestHost.mp4(folder.newFile("a.mp4"), 5000).getPath();
        String b = TestHost.mp4(folder.newFile("b.mp4"), 6000).getPath();
        String c = TestHost.mp4(folder.newFile("c.mp4"), 7000).getPath();
        // Order matters: a is saved twice and c last, so the newest-first list expected below is
        // c, a, b, with a shown once at its later position. Each second argument is the file's
        // length in milliseconds, shown as 00:05, 00:06 and 00:07.
        saveRecent(recent(a, 5000), recent(b, 6000), recent(a, 5000), recent(c, 7000));
        // A connected session lets a tap on a row open the player without the device picker,
        // unlike in the second test.
        TestHost.connect();

        RecentVideoActivity screen = Robolectric.buildActivity(RecentVideoActivity.class).setup().get();
        assertEquals("Recent Videos", screen.getSupportActionBar().getTitle());
        RecyclerView list = screen.findViewById(R.id.recRecent);
        TestHost.waitFor(() -> rows(list).equals(Arrays.asList("c.mp4 | 00:07", "a.mp4 | 00:05", "b.mp4 | 00:06")));
        assertEquals(View.GONE, screen.findViewById(R.id.txtNoData).getVisibility());

        CastVideoActivity player = cast(screen, row(list, "a.mp4"), CastVideoActivity.class);
        assertEquals("a.mp4", TestHost.waitPlaying(player.remoteMediaClient).getMediaInfo().getMetadata().getString(MediaMetadata.KEY_TITLE));

        // Removing through one row's overflow menu drops only that file, leaving a and c.
        menu(row(list, "b.mp4").findViewById(R.id.imgMore), "Remove");
        TestHost.waitFor(() -> rows(list).size() == 2);

        // Remove all asks first, once however often the menu is pressed; CANCEL keeps the list.
        shadowOf(screen).clickMenuItem(R.id.action_remove);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(screen).clickMenuItem(R.id.action_remove);
        assertSame(ask, ShadowDialog.getLatestDialog());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestHost.idle();
        assertEquals(2, rows(list).size());
        shadowOf(screen).clickMenuItem(R.id.action_remove);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming clears every row and brings back the empty-state text that stayed hidden
        // while rows were shown.
        TestHost.waitFor(() -> rows(list).isEmpty());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtNoData).getVisibility());
    }

    @Test
    public void withoutASessionTheDevicePickerComesBeforeThePlayer() throws Exception {
        String a = TestHost.mp4(folder.newFile("a.mp4"), 5000).getPath();
        String b = TestHost.mp4(folder.newFile("b.mp4"), 6000).getPath();
        saveRecent(recent(a, 5000), recent(b, 6000));
        RecentVideoActivity screen = Robolectric.buildActivity(RecentVideoActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recRecent);
        TestHost.waitFor(() -> rows(list).size() == 2);

        // Cancelling the picker starts no player, so the helper returns null; only the accepted
        // pick below leads on to CastVideoActivity.
        assertNull(afterDevicePicker(screen, row(list, "b.mp4"), Activity.RESULT_CANCELED));
        afterDevicePicker(screen, row(list, "a.mp4"), Activity.RESULT_OK);
        assertEquals("a.mp4", TestHost.next(screen, CastVideoActivity.class).getSupportActionBar().getTitle());
    }

    /**
     * Builds an entry with the duration stored as a decimal string, for example 5000 as "5000",
     * and the first argument left null.
     */
    private static RecentVideo recent(String path, long millis) {
        return new RecentVideo(null, path, String.valueOf(millis), "video/mp4");
    }

    /** Saves recent videos in this order, as the player does (off the main thread). */
    private void saveRecent(RecentVideo... videos) throws InterruptedException {
        PlaylistDao dao = (PlaylistDao) new ViewModelFactory(RuntimeEnvironment.getApplication()).create(CastViewModel.class).repository.dao;
        // The inserts run on their own thread and join waits for it, so every row is written, in
        // argument order, before the caller builds the screen.
        Thread insert = new Thread(() -> {
            for (RecentVideo video : videos) {
                dao.recentVideoInsertionAdapter.insertAndReturnId(video);
            }
        });
        insert.start();
        insert.join();
    }
}
