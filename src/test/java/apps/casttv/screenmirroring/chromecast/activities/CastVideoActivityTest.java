/*
 * Runs the video player screen end to end under Robolectric. Real clips are written into the
 * rule's folder and indexed, listed by VideoListActivity, then cast through CastVideoActivity to a
 * receiver. Each test checks two sides: what the player screen shows (title, duration text, icons,
 * slider range) and what the receiver's RemoteMediaClient reports (content URL, player state,
 * position, idle reason). playFolderAt builds the common start of several dated clips, a live
 * session and a playing receiver. Seconds in the assertions come from advancing the looper clock
 * with the host's idle helpers, not from wall time.
 */
package apps.casttv.screenmirroring.chromecast.activities;

import static apps.casttv.screenmirroring.chromecast.TestHost.afterDevicePicker;
import static apps.casttv.screenmirroring.chromecast.TestHost.cast;
import static apps.casttv.screenmirroring.chromecast.TestHost.dated;
import static apps.casttv.screenmirroring.chromecast.TestHost.row;
import static apps.casttv.screenmirroring.chromecast.TestHost.rows;
import static apps.casttv.screenmirroring.chromecast.TestHost.text;
import static apps.casttv.screenmirroring.chromecast.TestHost.waitPlaying;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apps.casttv.screenmirroring.chromecast.R;
import apps.casttv.screenmirroring.chromecast.TestHost;
import apps.casttv.screenmirroring.chromecast.webserver.ServerService;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.ReceiverStandIn;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.material.slider.Slider;

/** Casting a video of a folder: the player serves the file and the receiver plays its URL. */
@RunWith(RobolectricTestRunner.class)
public class CastVideoActivityTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets a fresh PlayerHost and
     * folder.
     */
    @Rule
    public TestHost.PlayerHost folder = new TestHost.PlayerHost();

    /**
     * Used to read which service was started and to build the server's base URL that the receiver
     * is given.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void castsTheTappedVideoAfterPickingTheDeviceAndSavesItToRecentVideos() throws Exception {
        // Two clips of 8 s and 10 s with different dates. Only old.mp4 is cast, so its 8000 ms is
        // what later shows as "00:08" on the player and in the recent list.
        dated(TestHost.mp4(folder.file("Movies/old.mp4"), 8000), 0);
        dated(TestHost.mp4(folder.file("Movies/new.mp4"), 10000), 1);
        TestHost.media(folder.getRoot());
        // The receiver exists but no session is open, so tapping a row must go through the device
        // picker first.
        ReceiverStandIn.addReceiver("Living Room TV");

        VideoListActivity videos = Robolectric.buildActivity(VideoListActivity.class,
                VideoListActivityTest.folderIntent(app, "Movies")).setup().get();
        // Lets the list finish loading before rows are looked up by name.
        TestHost.idle();
        // Not connected: the device picker opens; leaving it without a pick opens nothing.
        assertNull(afterDevicePicker(videos, row(videos.findViewById(R.id.recVideo), "old.mp4"), Activity.RESULT_CANCELED));

        // Picking the TV connects and returns RESULT_OK: the player opens.
        row(videos.findViewById(R.id.recVideo), "old.mp4").performClick();
        // The pending request is kept so it can be answered below with RESULT_OK, the way the
        // framework would answer it when the picker finishes.
        Intent pick = shadowOf(videos).peekNextStartedActivityForResult().intent;
        CastDeviceActivity devices = TestHost.next(videos, CastDeviceActivity.class);
        // Gives the picker time to find the receiver before its row is looked up.
        TestHost.idleFor(1500);
        row(devices.findViewById(R.id.recCastDevice), "Living Room TV").performClick();
        TestHost.waitFor(devices::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(devices).getResultCode());
        shadowOf(videos).receiveResult(pick, Activity.RESULT_OK, null);

        // The player only opens after the list receives RESULT_OK; the cancelled attempt above
        // opened nothing.
        CastVideoActivity player = TestHost.next(videos, CastVideoActivity.class);
        assertEquals("old.mp4", player.getSupportActionBar().getTitle());
        TestHost.idleFor(500);
        // The server must be running, because the receiver fetches the file from the phone rather
        // than from a path.
        assertEquals(ServerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // waitPlaying returns once the receiver plays, so by then the "Connecting..." dialog must
        // already be hidden.
        MediaStatus status = waitPlaying(TestHost.receiver());
        ProgressDialog connecting = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Connecting...", shadowOf(connecting).getMessage().toString());
        assertFalse(connecting.isShowing());
        MediaInfo media = status.getMediaInfo();
        // The content id is the server's base URL followed by the file name.
        assertEquals(ServerService.getBaseUrl(app) + "old.mp4", media.getContentId());
        assertEquals("video/mp4", media.getContentType());
        assertEquals("old.mp4", media.getMetadata().getString(MediaMetadata.KEY_TITLE));
        assertEquals("00:08", text(player, R.id.txtDuration));

        // A fresh recent screen reads what was saved; the row format is "name | duration", and
        // waitFor allows the list to load first.
        RecentVideoActivity recent = Robolectric.buildActivity(RecentVideoActivity.class).setup().get();
        RecyclerView list = recent.findViewById(R.id.recRecent);
        TestHost.waitFor(() -> rows(list).equals(Collections.singletonList("old.mp4 | 00:08")));
    }

    @Test
    public void controlsPauseSeekSkipWithWrappingAndStop() throws Exception {
        // Three one-minute clips a, b, c, starting on a.
        CastVideoActivity player = playFolderAt("a.mp4", 60000, 60000, 60000);
        RemoteMediaClient receiver = player.remoteMediaClient;

        // The play button toggles: the first tap pauses the receiver and shows the play icon, and
        // the second resumes and shows pause.
        player.findViewById(R.id.btnPlay).performClick();
        TestHost.idle();
        assertEquals(MediaStatus.PLAYER_STATE_PAUSED, receiver.getMediaStatus().getPlayerState());
        assertEquals(R.drawable.ic_play, icon(player, R.id.imgPlay));
        player.findViewById(R.id.btnPlay).performClick();
        TestHost.idle();
        assertTrue(receiver.isPlaying());
        assertEquals(R.drawable.ic_pause, icon(player, R.id.imgPlay));

        // After 3 s of play the progress reads "00:03". Forward adds 15 s (3 + 15 = 18 s), and
        // after one more second backward takes 15 s off (19 − 15 = 4 s), each within 500 ms.
        TestHost.idleFor(3000);
        assertEquals("00:03", text(player, R.id.txtProgress));
        player.findViewById(R.id.btnForward).performClick();
        assertEquals(18000, receiver.getMediaStatus().getStreamPosition(), 500);
        TestHost.idleFor(1000);
        player.findViewById(R.id.btnBackward).performClick();
        assertEquals(4000, receiver.getMediaStatus().getStreamPosition(), 500);

        // One seek for one release, however often the TV reported playing before.
        assertEquals(1, TestHost.seekReports(receiver, player.findViewById(R.id.seekDuration)));
        // The single seek lands 30 s into the 60 s clip, within 500 ms.
        assertEquals(30000, receiver.getMediaStatus().getStreamPosition(), 500);

        // The list is newest first (a, b, c), so previous from a wraps to c, and next from c wraps
        // back to a.
        player.findViewById(R.id.btnPrevious).performClick();
        assertEquals("c.mp4", waitPlaying(receiver).getMediaInfo().getMetadata().getString(MediaMetadata.KEY_TITLE));
        assertEquals("c.mp4", player.getSupportActionBar().getTitle());
        player.findViewById(R.id.btnNext).performClick();
        assertEquals("a.mp4", waitPlaying(receiver).getMediaInfo().getMetadata().getString(MediaMetadata.KEY_TITLE));

        // Stop cancels the receiver's media and finishes the screen. It also stops the server, so
        // opening the file's URL then fails with IOException.
        player.findViewById(R.id.btnStop).performClick();
        TestHost.idle();
        assertEquals(MediaStatus.IDLE_REASON_CANCELED, receiver.getMediaStatus().getIdleReason());
        assertTrue(player.isFinishing());
        assertThrows(IOException.class, () -> new URL(ServerService.getBaseUrl(app) + "a.mp4").openStream().close());
    }

    @Test
    public void aVideoGoneFromThePhoneLeavesTheTvIdleAndTakesTheConnectingDialogAway() throws Exception {
        // The clip is indexed and then deleted, so the list still shows it but the server has
        // nothing to send.
        TestHost.mp4(folder.file("Movies/gone.mp4"), 8000);
        TestHost.media(folder.getRoot());
        folder.file("Movies/gone.mp4").delete();
        // The session is opened before the list is built, so the tap casts directly without the
        // picker.
        RemoteMediaClient receiver = TestHost.connect();
        VideoListActivity videos = Robolectric.buildActivity(VideoListActivity.class,
                VideoListActivityTest.folderIntent(app, "Movies")).setup().get();
        TestHost.idle();
        cast(videos, row(videos.findViewById(R.id.recVideo), "gone.mp4"), CastVideoActivity.class);
        // The status can be null before the first load, hence the check before reading the idle
        // reason.
        TestHost.waitFor(() -> receiver.getMediaStatus() != null && receiver.getMediaStatus().getIdleReason() == MediaStatus.IDLE_REASON_ERROR);
        // An error must still dismiss the connecting dialog, not leave it up.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void playModeDecidesWhatPlaysWhenAVideoEnds() throws Exception {
        // Clip lengths are a 2 s, b 3 s and c 4 s, so each idleFor below outlasts the clip that is
        // playing.
        CastVideoActivity player = playFolderAt("a.mp4", 2000, 3000, 4000);
        RemoteMediaClient receiver = player.remoteMediaClient;

        // Repeat all (the start mode): the next video.
        TestHost.idleFor(2000);
        // After 2 s, a has ended, and repeat all moves on to b.
        assertEquals("b.mp4", title(waitPlaying(receiver)));

        // Repeat one: the same video again, from the start.
        player.findViewById(R.id.btnPlayMode).performClick();
        assertEquals(R.drawable.ic_repeat_one, icon(player, R.id.imgPlayMode));
        TestHost.idleFor(3000);
        MediaStatus again = waitPlaying(receiver);
        assertEquals("b.mp4", title(again));
        // A position under 1 s shows that b restarted from its start rather than continuing.
        assertTrue(again.getStreamPosition() < 1000);

        // Shuffle: one of the folder's videos.
        player.findViewById(R.id.btnPlayMode).performClick();
        assertEquals(R.drawable.ic_shuffle, icon(player, R.id.imgPlayMode));
        TestHost.idleFor(3000);
        // Shuffle may pick any of the three, including the one that just ended.
        assertTrue(Arrays.asList("a.mp4", "b.mp4", "c.mp4").contains(title(waitPlaying(receiver))));

        player.findViewById(R.id.btnPlayMode).performClick();
        // A fourth tap brings back the start mode, so the button cycles through three modes.
        assertEquals(R.drawable.ic_repeat_all, icon(player, R.id.imgPlayMode));
    }

    @Test
    public void nextToAShorterVideoKeepsTheSeekBarWithinItsEnd() throws Exception {
        // a runs 60 s and b runs 5 s. After 30 s on a, the slider value (30) is past b's end.
        CastVideoActivity player = playFolderAt("a.mp4", 60000, 5000);
        TestHost.idleFor(30000);
        player.findViewById(R.id.btnNext).performClick();
        waitPlaying(player.remoteMediaClient);
        Slider slider = player.findViewById(R.id.seekDuration);
        // The slider counts in seconds: b's 5000 ms gives an end of 5.
        assertEquals(5f, slider.getValueTo(), 0f);
        // The next frame draws the slider, which refuses a value past its end.
        slider.draw(new Canvas(Bitmap.createBitmap(Math.max(slider.getWidth(), 1), Math.max(slider.getHeight(), 1), Bitmap.Config.ARGB_8888)));
    }

    /**
     * Connects to a TV, lists Movies/a.mp4, b.mp4, c.mp4 (newest first, of these lengths), taps the
     * named one and returns the player once the receiver plays it.
     */
    private CastVideoActivity playFolderAt(String name, long... millis) throws Exception {
        // Files are named 'a' + i and dated −i, so each later file is older. Newest first, the
        // list reads a, b, c in argument order. Connecting before the list is built makes the tap
        // cast straight away. The method returns only once the receiver plays.
        for (int i = 0; i < millis.length; i++) {
            dated(TestHost.mp4(folder.file("Movies/" + (char) ('a' + i) + ".mp4"), millis[i]), -i);
        }
        TestHost.media(folder.getRoot());
        TestHost.connect();

        VideoListActivity videos = Robolectric.buildActivity(VideoListActivity.class,
                VideoListActivityTest.folderIntent(app, "Movies")).setup().get();
        TestHost.idle();
        CastVideoActivity player = cast(videos, row(videos.findViewById(R.id.recVideo), name), CastVideoActivity.class);
        waitPlaying(player.remoteMediaClient);
        return player;
    }

    private static String title(MediaStatus status) {
        // Reads the title from the status's media metadata, which the player sets to the file
        // name.
        return status.getMediaInfo().getMetadata().getString(MediaMetadata.KEY_TITLE);
    }

    private static int icon(Activity activity, int id) {
        // The resource id the icon's drawable was created from, read through Robolectric's shadow
        // so it can be compared with R.drawable ids.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

}
