/*
 * Tests the audio path. WAV files with set lengths and modification times are written into a
 * temporary folder, indexed as media, listed as albums and tracks, and cast to a connected
 * receiver whose media status the tests poll. The folder, tv and app fields and the shared album,
 * ad-row and stop assertions come from PlayerTestBase. Since tracks() dates file i as newer than
 * file i-1, lists sorted newest first show the highest index at row 0. Time moves only through
 * TestHost.idleFor, so progress labels such as 00:05 follow from the milliseconds idled.
 */
package apps.casttv.screenmirroring.chromecast.activities;

import static apps.casttv.screenmirroring.chromecast.TestHost.afterDevicePicker;
import static apps.casttv.screenmirroring.chromecast.TestHost.cast;
import static apps.casttv.screenmirroring.chromecast.TestHost.connect;
import static apps.casttv.screenmirroring.chromecast.TestHost.dated;
import static apps.casttv.screenmirroring.chromecast.TestHost.row;
import static apps.casttv.screenmirroring.chromecast.TestHost.tap;
import static apps.casttv.screenmirroring.chromecast.TestHost.text;
import static apps.casttv.screenmirroring.chromecast.TestHost.waitPlaying;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apps.casttv.screenmirroring.chromecast.R;
import apps.casttv.screenmirroring.chromecast.TestHost;
import apps.casttv.screenmirroring.chromecast.webserver.ServerService;
import com.google.android.gms.cast.MediaStatus;

/** Audio albums, an album's tracks, and casting a track with the player's controls. */
@RunWith(RobolectricTestRunner.class)
public class AudioFlowTest extends PlayerTestBase {

    @Test
    public void albumsListTheAudioFoldersWithTheirCounts() throws IOException {
        tracks("Music", 2, 1000);
        tracks("Podcasts", 1, 1000);
        // The cover is not audio, so Music still counts 2.
        TestHost.file(folder.file("Music/cover.jpg"), "jpg");
        TestHost.media(folder.getRoot());

        AudioAlbumActivity albums = assertAlbums(AudioAlbumActivity.class, R.id.recAudio, R.id.txtFolderName, R.id.txtCount,
                "Music", "2", "Podcasts", "1");
        assertEquals("Audio", albums.getSupportActionBar().getTitle());
        // Row 1 is the second album, Podcasts.
        AudioListActivity list = tap(albums, row(albums.findViewById(R.id.recAudio), 1), AudioListActivity.class);
        assertEquals("Podcasts", list.getSupportActionBar().getTitle());
    }

    @Test
    public void anAlbumListsItsTracksNewestFirst() throws IOException {
        tracks("Music", 3, 1000);
        tracks("Podcasts", 1, 1000);
        TestHost.media(folder.getRoot());

        AudioListActivity list = openAlbum();
        assertEquals("Music", list.getSupportActionBar().getTitle());
        RecyclerView tracks = list.findViewById(R.id.recAudio);
        assertEquals(3, tracks.getAdapter().getItemCount());
        // Music2 carries the newest date (index 2), so it heads the list and Music0 ends it.
        assertEquals("Music2.wav", text(row(tracks, 0), R.id.txtName));
        assertEquals("Music1.wav", text(row(tracks, 1), R.id.txtName));
        assertEquals("Music0.wav", text(row(tracks, 2), R.id.txtName));
    }

    @Test
    public void castsTheTappedTrackWithPauseSeekPreviousNextAndStop() throws IOException {
        tracks("Music", 3, 60_000);
        // Newest first, the rows are Music2, Music1, Music0, so row 1 is Music1.
        CastAudioActivity player = castTrack(1);
        assertEquals("Music1.wav", player.getSupportActionBar().getTitle());
        assertEquals(ServerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("Connecting...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        waitPlaying(tv, "Music1.wav");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("01:00", text(player, R.id.txtDuration));

        TestHost.idleFor(5000);
        assertEquals("00:05", text(player, R.id.txtProgress));
        // After 5 s, a forward and 1 s more of play land at 21 s, and a backward then lands at 6
        // s: a 15-second step each way (5 + 15 + 1 = 21, 21 - 15 = 6).
        player.findViewById(R.id.btnForward).performClick();
        TestHost.idleFor(1000);
        assertEquals(21_000, tv.getMediaStatus().getStreamPosition(), 100);
        assertEquals("00:21", text(player, R.id.txtProgress));
        player.findViewById(R.id.btnBackward).performClick();
        TestHost.idle();
        assertEquals(6_000, tv.getMediaStatus().getStreamPosition(), 100);
        // One seek for one release, however often the TV reported playing before.
        assertEquals(1, TestHost.seekReports(tv, player.findViewById(R.id.seekDuration)));
        assertEquals(30_000, tv.getMediaStatus().getStreamPosition(), 1000);

        // The first tap pauses and the button shows the play icon; the second resumes.
        player.findViewById(R.id.btnPlay).performClick();
        TestHost.idle();
        assertEquals(MediaStatus.PLAYER_STATE_PAUSED, tv.getMediaStatus().getPlayerState());
        assertEquals(R.drawable.ic_play, shadowOf(((ImageView) player.findViewById(R.id.imgPlay)).getDrawable()).getCreatedFromResId());
        player.findViewById(R.id.btnPlay).performClick();
        waitPlaying(tv, "Music1.wav");

        // Next moves down the newest-first list from Music1 to Music0, then wraps to Music2;
        // previous goes back to Music0.
        player.findViewById(R.id.btnNext).performClick();
        waitPlaying(tv, "Music0.wav");
        assertEquals("Music0.wav", player.getSupportActionBar().getTitle());
        player.findViewById(R.id.btnNext).performClick();
        waitPlaying(tv, "Music2.wav");
        player.findViewById(R.id.btnPrevious).performClick();
        waitPlaying(tv, "Music0.wav");

        assertStops(player);
    }

    @Test
    public void atATracksEndThePlayModeChoosesWhatPlaysNext() throws IOException {
        tracks("Music", 2, 2000);
        // Of two tracks, row 0 is the newer, Music1.
        CastAudioActivity player = castTrack(0);
        waitPlaying(tv, "Music1.wav");

        // Repeat all (the start mode): the next track, wrapping to the first.
        TestHost.idleFor(2000);
        waitPlaying(tv, "Music0.wav");
        TestHost.idleFor(2000);
        waitPlaying(tv, "Music1.wav");

        // One tap switches to repeat one, so the same track plays again when it ends.
        player.findViewById(R.id.btnPlayMode).performClick();
        assertEquals("Repeal one", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_repeat_one, shadowOf(((ImageView) player.findViewById(R.id.imgPlayMode)).getDrawable()).getCreatedFromResId());
        TestHost.idleFor(2000);
        waitPlaying(tv, "Music1.wav");

        player.findViewById(R.id.btnPlayMode).performClick();
        assertEquals("Shuffle", ShadowToast.getTextOfLatestToast());
        // The shuffle pick is random, so the test only waits for something to play.
        TestHost.idleFor(2000);
        TestHost.waitFor(() -> tv.isPlaying());

        player.findViewById(R.id.btnPlayMode).performClick();
        assertEquals("Repeal all", ShadowToast.getTextOfLatestToast());
        player.findViewById(R.id.btnStop).performClick();
    }

    @Test
    public void aTrackGoneFromThePhoneLeavesTheTvIdleAndTakesTheConnectingDialogAway() throws IOException {
        tracks("Music", 2, 2000);
        TestHost.media(folder.getRoot());
        // The file is deleted after indexing, so the list still shows the track that row 0 taps.
        folder.file("Music/Music1.wav").delete();
        tv = connect();
        AudioListActivity list = openAlbum();
        cast(list, row(list.findViewById(R.id.recAudio), 0), CastAudioActivity.class);
        TestHost.waitFor(() -> tv.getMediaStatus() != null && tv.getMediaStatus().getIdleReason() == MediaStatus.IDLE_REASON_ERROR);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aNewTrackStartsItsProgressAtZeroEvenAfterALongerOne() throws IOException {
        // long.wav is dated newer, so it is row 0 and next goes on to short.wav.
        dated(TestHost.wav(folder.file("Music/long.wav"), 60_000), 1);
        dated(TestHost.wav(folder.file("Music/short.wav"), 3_000), 0);
        CastAudioActivity player = castTrack(0);
        waitPlaying(tv, "long.wav");
        // 30 s into the 60 s track, further than the 3 s track's whole length.
        TestHost.idleFor(30_000);
        assertEquals("00:30", text(player, R.id.txtProgress));

        player.findViewById(R.id.btnNext).performClick();
        waitPlaying(tv, "short.wav");
        assertEquals("00:00", text(player, R.id.txtProgress));
        assertEquals("00:03", text(player, R.id.txtDuration));
        // The slider draws only a value within its new range.
        player.findViewById(R.id.seekDuration).draw(new Canvas());
        player.findViewById(R.id.btnStop).performClick();
    }

    @Test
    public void withAdRowsTheTappedTrackIsTheOneCast() throws IOException {
        // With ad rows in the list, adapter positions no longer match track order; the helper
        // checks the cast track is still the tapped one, Music0.wav.
        TestHost.ads(true);
        tracks("Music", 5, 1000);
        TestHost.media(folder.getRoot());
        tv = connect();
        assertAdRowSkipped(openAlbum(), R.id.recAudio, CastAudioActivity.class, "Music0.wav");
    }

    @Test
    public void withoutASessionTheTrackOpensOnceADeviceIsConnected() throws IOException {
        tracks("Music", 2, 1000);
        TestHost.media(folder.getRoot());
        AudioListActivity list = openAlbum();
        // No receiver is connected, so the tap goes through the device picker; once it returns OK,
        // the player opens with the tapped row's position.
        Intent player = afterDevicePicker(list, row(list.findViewById(R.id.recAudio), 1), Activity.RESULT_OK);
        assertEquals(CastAudioActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(1, player.getIntExtra("position", -1));
    }

    /** Writes tracks album0.wav.. of the given length into the folder album, each newer than the one before. */
    private void tracks(String album, int count, long millis) throws IOException {
        // Index i is also the date order, so album0 is the oldest.
        for (int i = 0; i < count; i++) {
            dated(TestHost.wav(folder.file(album + "/" + album + i + ".wav"), millis), i);
        }
    }

    /** The first album's tracks. */
    private static AudioListActivity openAlbum() {
        return openFirstAlbum(AudioAlbumActivity.class, R.id.recAudio, AudioListActivity.class);
    }

    /** With a receiver connected, taps the first album's track. */
    private CastAudioActivity castTrack(int position) {
        TestHost.media(folder.getRoot());
        tv = connect();
        AudioListActivity list = openAlbum();
        // The position is a row in the newest-first list.
        return cast(list, row(list.findViewById(R.id.recAudio), position), CastAudioActivity.class);
    }
}
