/*
 * Drives playlists through their screens against the app's real Room database. Rows are inserted
 * or read straight through CastDatabase's helper, and the screens are expected to reflect them.
 * managePlaylists runs the same create, rename and remove steps on the names screen and on the add
 * sheets of the video and track lists. The cast tests build a three-item playlist with
 * playlistOnReceiver and open CastPlaylistActivity through playerAt. Most screen updates are
 * asynchronous, so checks wait on names() or on the latest toast rather than reading once.
 */
package apps.casttv.screenmirroring.chromecast.activities;

import static apps.casttv.screenmirroring.chromecast.TestHost.afterDevicePicker;
import static apps.casttv.screenmirroring.chromecast.TestHost.cast;
import static apps.casttv.screenmirroring.chromecast.TestHost.menu;
import static apps.casttv.screenmirroring.chromecast.TestHost.receiver;
import static apps.casttv.screenmirroring.chromecast.TestHost.row;
import static apps.casttv.screenmirroring.chromecast.TestHost.tap;
import static apps.casttv.screenmirroring.chromecast.TestHost.text;
import static apps.casttv.screenmirroring.chromecast.TestHost.texts;
import static apps.casttv.screenmirroring.chromecast.TestHost.waitFor;
import static apps.casttv.screenmirroring.chromecast.TestHost.waitPlaying;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.cast.data.CastRepository;
import apps.casttv.screenmirroring.chromecast.R;
import apps.casttv.screenmirroring.chromecast.TestHost;
import apps.casttv.screenmirroring.chromecast.database.CastDatabase;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.material.slider.Slider;

/** Playlists through their screens: the names list, adding from the list screens, a playlist, its player. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {

    /** Ads off (every ad path runs the user's action at once), an empty database, the players' server. */
    @Rule
    public TestHost.PlayerHost folder = new TestHost.PlayerHost();

    /**
     * Used to reach the content resolver and the app's database.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void playlistsAreCreatedRenamedAndDeletedRefusingEmptyAndTakenNames() {
        PlaylistNameActivity screen = Robolectric.buildActivity(PlaylistNameActivity.class).setup().get();
        // This screen starts with no playlists, which managePlaylists requires.
        managePlaylists(screen.findViewById(R.id.recPlayList));
    }

    @Test
    public void theAddSheetsOfTheVideoAndTrackListsManagePlaylistsToo() throws Exception {
        TestHost.mp4(folder.file("Movies/clip.mp4"), 5000);
        TestHost.wav(folder.file("Music/song.wav"), 3000);
        TestHost.media(folder.getRoot());
        // bucket finds the folder of the only video, so the list shows clip.mp4 as row 0.
        VideoListActivity videos = Robolectric.buildActivity(VideoListActivity.class,
                bucket(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)).setup().get();
        // managePlaylists removes what it creates, so the track sheet below again starts with only
        // "Create Playlist".
        managePlaylists(openAddSheet(videos.findViewById(R.id.recVideo)));
        AudioListActivity tracks = Robolectric.buildActivity(AudioListActivity.class,
                bucket(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)).setup().get();
        managePlaylists(openAddSheet(tracks.findViewById(R.id.recAudio)));
    }

    @Test
    public void aVideoAndATrackAreAddedToAPlaylistOnceFromTheirListScreens() throws Exception {
        File clip = TestHost.mp4(folder.file("Movies/clip.mp4"), 5000);
        File song = TestHost.wav(folder.file("Music/song.wav"), 3000);
        TestHost.media(folder.getRoot());
        // The new row id is used as the name_id that playlist rows point to.
        int party = (int) insertName("Party");

        VideoListActivity videos = Robolectric.buildActivity(VideoListActivity.class,
                bucket(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)).setup().get();
        // addTwice adds the first row's media twice; the second add must be refused.
        addTwice(videos.findViewById(R.id.recVideo), "Party");
        AudioListActivity tracks = Robolectric.buildActivity(AudioListActivity.class,
                bucket(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)).setup().get();
        addTwice(tracks.findViewById(R.id.recAudio), "Party");

        // One row per media despite two adds each. The duration is stored as text in ms, and the
        // type column splits video from audio.
        assertEquals(Arrays.asList(
                party + "|" + clip.getAbsolutePath() + "|5000|video/mp4|video",
                party + "|" + song.getAbsolutePath() + "|3000|audio/x-wav|audio"),
                rows("SELECT name_id, path, duration, mimeType, type FROM playlist ORDER BY id"));
    }

    @Test
    public void aPlaylistOpensWithItsItemsAndLosesTheOneRemoved() throws Exception {
        int party = (int) insertName("Party");
        // 65000 ms shows as "01:05".
        insertItem(party, TestHost.mp4(folder.file("Movies/clip.mp4"), 65000), "65000", "video/mp4", "video");
        insertItem(party, TestHost.wav(folder.file("Music/song.wav"), 3000), "3000", "audio/x-wav", "audio");
        PlaylistNameActivity names = Robolectric.buildActivity(PlaylistNameActivity.class).setup().get();
        RecyclerView nameList = names.findViewById(R.id.recPlayList);
        waitFor(() -> names(nameList).contains("Party"));
        // Row 0 of the names list is "Create Playlist", so Party is row 1.
        PlaylistActivity screen = tap(names, row(nameList, 1), PlaylistActivity.class);
        assertEquals("Party", screen.getSupportActionBar().getTitle());
        RecyclerView list = screen.findViewById(R.id.recPlayList);
        waitFor(() -> names(list).equals(Arrays.asList("clip.mp4", "song.wav")));
        assertEquals("01:05", text(row(list, 0), R.id.txtDuration));
        View noData = screen.findViewById(R.id.txtNoData);
        assertEquals(View.GONE, noData.getVisibility());

        menu(row(list, 0).findViewById(R.id.imgMore), "Remove");
        confirm("Remove clip.mp4 from Party?");
        assertEquals("clip.mp4 removed", ShadowToast.getTextOfLatestToast());
        // The removed item leaves both the screen and, through the final query below, the table.
        waitFor(() -> names(list).equals(Arrays.asList("song.wav")));

        // The last one too: the list empties and says so.
        menu(row(list, 0).findViewById(R.id.imgMore), "Remove");
        confirm("Remove song.wav from Party?");
        // Emptying the list makes the no-data text visible.
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList(), names(list));
        assertEquals(Arrays.asList(), rows("SELECT path FROM playlist"));
    }

    @Test
    public void aPlaylistIsCastFromTheTappedItemAndNextAndPreviousWrap() throws Exception {
        int party = playlistOnReceiver();
        // The playlist is intro, song, outro, so position 1 casts song.wav.
        CastPlaylistActivity player = playerAt(party, 1);
        assertPlaying(player, "song.wav", MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
        // song.wav's 2000 ms reads "00:02".
        assertEquals("00:02", text(player, R.id.txtDuration));

        // Next from song goes to outro, then wraps to intro. Previous goes back to outro, then to
        // song.
        player.findViewById(R.id.btnNext).performClick();
        assertPlaying(player, "outro.mp4", MediaMetadata.MEDIA_TYPE_MOVIE);
        player.findViewById(R.id.btnNext).performClick();
        assertPlaying(player, "intro.mp4", MediaMetadata.MEDIA_TYPE_MOVIE);
        player.findViewById(R.id.btnPrevious).performClick();
        assertPlaying(player, "outro.mp4", MediaMetadata.MEDIA_TYPE_MOVIE);
        player.findViewById(R.id.btnPrevious).performClick();
        assertPlaying(player, "song.wav", MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);

        player.findViewById(R.id.btnStop).performClick();
        TestHost.idle();
        // Stop leaves the receiver idle and finishes the player.
        assertEquals(MediaStatus.PLAYER_STATE_IDLE, receiver().getMediaStatus().getPlayerState());
        assertTrue(player.isFinishing());
    }

    @Test
    public void thePlayModeDecidesWhatFollowsTheEndOfAnItem() throws Exception {
        CastPlaylistActivity player = playerAt(playlistOnReceiver(), 1);
        assertPlaying(player, "song.wav", MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
        // song's 2 s runs out, and the start mode plays the following item, outro.
        TestHost.idleFor(2000);
        assertPlaying(player, "outro.mp4", MediaMetadata.MEDIA_TYPE_MOVIE);

        player.findViewById(R.id.btnPrevious).performClick();
        assertPlaying(player, "song.wav", MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
        // The first tap on the mode button leaves the start mode for repeat one. The toast text is
        // matched exactly as the app shows it.
        assertPlayMode(player, "Repeal one", R.drawable.ic_repeat_one);
        TestHost.idleFor(2000);
        // With repeat one, song plays again after its 2 s.
        assertPlaying(player, "song.wav", MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);

        assertPlayMode(player, "Shuffle", R.drawable.ic_shuffle);
        TestHost.idleFor(2000);
        String shuffled = waitPlaying(receiver()).getMediaInfo().getMetadata().getString(MediaMetadata.KEY_TITLE);
        assertTrue(shuffled, Arrays.asList("intro.mp4", "song.wav", "outro.mp4").contains(shuffled));
        // Whichever item shuffle picks, the action bar title follows it.
        assertEquals(shuffled, player.getSupportActionBar().getTitle());

        // A third tap returns to the start mode, completing the three-mode cycle.
        assertPlayMode(player, "Repeal all", R.drawable.ic_repeat_all);
    }

    @Test
    public void seekAndPauseReachTheReceiver() throws Exception {
        CastPlaylistActivity player = playerAt(playlistOnReceiver(), 0);
        assertPlaying(player, "intro.mp4", MediaMetadata.MEDIA_TYPE_MOVIE);
        RemoteMediaClient receiver = receiver();
        TestHost.idleFor(10000);
        Slider slider = player.findViewById(R.id.seekDuration);
        // The slider counts in seconds: 10 s of play gives the value 10.
        assertEquals(10f, slider.getValue(), 0f);
        assertEquals("00:10", text(player, R.id.txtProgress));

        player.findViewById(R.id.btnForward).performClick();
        // Forward adds 15 s to 10 s, giving 25000 ms. After one more second, backward takes 15 s
        // off 26 s, giving 11000 ms.
        assertEquals(25000, receiver.getMediaStatus().getStreamPosition());
        TestHost.idleFor(1000);
        player.findViewById(R.id.btnBackward).performClick();
        assertEquals(11000, receiver.getMediaStatus().getStreamPosition());

        player.findViewById(R.id.btnPlay).performClick();
        assertEquals(MediaStatus.PLAYER_STATE_PAUSED, receiver.getMediaStatus().getPlayerState());
        assertEquals(R.drawable.ic_play, shadowOf(((ImageView) player.findViewById(R.id.imgPlay)).getDrawable()).getCreatedFromResId());
        // Dragging the slider seeks once where it is let go.
        assertEquals(1, TestHost.seekReports(receiver, slider));
        // The seek goes to exactly where the slider was let go, converted from seconds to ms.
        assertEquals((long) (slider.getValue() * 1000), receiver.getMediaStatus().getStreamPosition());
        assertTrue(slider.getValue() > 20 && slider.getValue() < 40);
        player.findViewById(R.id.btnPlay).performClick();
        assertEquals(MediaStatus.PLAYER_STATE_PLAYING, receiver.getMediaStatus().getPlayerState());
        assertEquals(R.drawable.ic_pause, shadowOf(((ImageView) player.findViewById(R.id.imgPlay)).getDrawable()).getCreatedFromResId());

        // On to a shorter item: the slider takes its length and can still be drawn.
        player.findViewById(R.id.btnNext).performClick();
        assertPlaying(player, "song.wav", MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
        assertEquals(2f, slider.getValueTo(), 0f);
        slider.draw(new Canvas(Bitmap.createBitmap(slider.getWidth(), slider.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void anItemGoneFromThePhoneLeavesTheTvIdleAndTakesTheConnectingDialogAway() throws Exception {
        int party = playlistOnReceiver();
        // The file is deleted after it was added, so the player's server has nothing to send for
        // song.wav.
        folder.file("Music/song.wav").delete();
        playerAt(party, 1);
        waitFor(() -> receiver().getMediaStatus() != null && receiver().getMediaStatus().getIdleReason() == MediaStatus.IDLE_REASON_ERROR);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutAReceiverTheDevicePickerComesFirstAndOnlyAConnectionOpensThePlayer() throws Exception {
        // No session is opened here, so the tap goes through the device picker.
        int party = (int) insertName("Party");
        insertItem(party, TestHost.wav(folder.file("Music/song.wav"), 2000), "2000", "audio/x-wav", "audio");
        PlaylistActivity playlist = Robolectric.buildActivity(PlaylistActivity.class,
                new Intent().putExtra("nameId", party).putExtra("name", "Party")).setup().get();
        RecyclerView list = playlist.findViewById(R.id.recPlayList);
        waitFor(() -> names(list).size() == 1);

        assertNull(afterDevicePicker(playlist, row(list, 0), Activity.RESULT_CANCELED));
        Intent player = afterDevicePicker(playlist, row(list, 0), Activity.RESULT_OK);
        assertEquals(CastPlaylistActivity.class.getName(), player.getComponent().getClassName());
        // The player intent carries the tapped position, 0.
        assertEquals(0, player.getIntExtra("position", -1));
    }

    /** Taps the item of the playlist with the receiver connected and returns the player it opens. */
    private CastPlaylistActivity playerAt(int nameId, int position) {
        // playlistOnReceiver inserts three items, so the wait is for three rows before one is
        // tapped.
        PlaylistActivity playlist = Robolectric.buildActivity(PlaylistActivity.class,
                new Intent().putExtra("nameId", nameId).putExtra("name", "Party")).setup().get();
        RecyclerView list = playlist.findViewById(R.id.recPlayList);
        waitFor(() -> names(list).size() == 3);
        return cast(playlist, row(list, position), CastPlaylistActivity.class);
    }

    /** Taps the play-mode button and checks the mode it tells of and shows. */
    private static void assertPlayMode(CastPlaylistActivity player, String toast, int icon) {
        // Each tap moves one step in the mode cycle; the toast and the icon must both name the new
        // mode.
        player.findViewById(R.id.btnPlayMode).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(icon, shadowOf(((ImageView) player.findViewById(R.id.imgPlayMode)).getDrawable()).getCreatedFromResId());
    }

    /**
     * A receiver with a session and the playlist "Party": intro.mp4 (60 s), song.wav (2 s),
     * outro.mp4 (60 s), each in its own folder.
     */
    private int playlistOnReceiver() throws Exception {
        // The session comes first, so later taps cast without the picker.
        TestHost.connect();

        int party = (int) insertName("Party");
        // intro and outro run 60 s each and song runs 2 s. The durations are stored as strings
        // because the column is written as text here.
        insertItem(party, TestHost.mp4(folder.file("Movies/intro.mp4"), 60000), "60000", "video/mp4", "video");
        insertItem(party, TestHost.wav(folder.file("Music/song.wav"), 2000), "2000", "audio/x-wav", "audio");
        insertItem(party, TestHost.mp4(folder.file("Clips/outro.mp4"), 60000), "60000", "video/mp4", "video");
        return party;
    }

    /** The player shows the item and the receiver plays it, fetched from the players' server. */
    private void assertPlaying(CastPlaylistActivity player, String name, int mediaType) {
        MediaInfo media = waitPlaying(receiver()).getMediaInfo();
        // The content id ends with the file name, as the players' server URL is built from it.
        assertTrue(media.getContentId(), media.getContentId().endsWith("/" + name));
        assertEquals(name, media.getMetadata().getString(MediaMetadata.KEY_TITLE));
        assertEquals(mediaType, media.getMetadata().getMediaType());
        assertEquals(name, player.getSupportActionBar().getTitle());
    }

    /** Chooses "Add to playlist" on the first row; returns the list of playlists of the sheet it opens. */
    private RecyclerView openAddSheet(RecyclerView list) {
        // Calling names first lays the list out, so row 0 exists before its menu is used.
        names(list);
        menu(row(list, 0).findViewById(R.id.imgMore), "Add to playlist");
        return ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
    }

    /** Adds the first row's media to the playlist through the sheet "Add to playlist" opens; then once more. */
    private void addTwice(RecyclerView list, String playlist) {
        // The first pass must add the media, show "Added to Party" and close the sheet. The second
        // must be refused with the "already exists" toast while the sheet stays open, which the
        // final assertEquals checks through startsWith("Added").
        for (String toast : Arrays.asList("Added to ", "this file is already exists in ")) {
            RecyclerView names = openAddSheet(list);
            Dialog sheet = ShadowDialog.getLatestDialog();
            // The sheet's list loads after the sheet opens, so the check waits for the playlist's
            // name.
            waitFor(() -> names(names).contains(playlist));
            assertEquals("Create Playlist", names(names).get(0));
            // names returns rows in screen order, so the name's index is its row position.
            row(names, names(names).indexOf(playlist)).performClick();
            waitFor(() -> (toast + playlist).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(toast.startsWith("Added"), !sheet.isShowing());
        }
    }

    /** The list screen's extras for the one folder of the given media. */
    private Intent bucket(Uri media) {
        // The provider's first row gives the folder; each test writes only one folder per media
        // type, so that is the folder meant.
        try (Cursor cursor = app.getContentResolver().query(media, new String[]{"bucket_id", "bucket_display_name"},
                null, null, null)) {
            cursor.moveToFirst();
            return new Intent().putExtra("bucketId", cursor.getString(0)).putExtra("bucketName", cursor.getString(1));
        }
    }

    /** Adds a playlist name straight to the app's database. */
    private long insertName(String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        // CONFLICT_NONE inserts with no conflict clause; the returned value is the new row's id.
        return database().insert("playlist_name", SQLiteDatabase.CONFLICT_NONE, values);
    }

    /** Adds a media file to a playlist straight in the app's database. */
    private void insertItem(int nameId, File file, String duration, String mimeType, String type) {
        ContentValues values = new ContentValues();
        values.put("name_id", nameId);
        values.put("path", file.getAbsolutePath());
        values.put("duration", duration);
        values.put("mimeType", mimeType);
        values.put("type", type);
        database().insert("playlist", SQLiteDatabase.CONFLICT_NONE, values);
    }

    private List<String> rows(String sql) {
        List<String> rows = new ArrayList<>();
        // Each row's columns are joined with '|' as text, so numbers come out as digits, for
        // example "3|/…/clip.mp4|5000|video/mp4|video".
        try (Cursor cursor = database().query(sql)) {
            while (cursor.moveToNext()) {
                StringBuilder row = new StringBuilder(cursor.getString(0));
                for (int i = 1; i < cursor.getColumnCount(); i++) {
                    row.append('|').append(cursor.getString(i));
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }

    /** The app's database, built the way the app builds it. */
    private SupportSQLiteDatabase database() {
        // The new repository is discarded. It is built first so that CastDatabase.instance is
        // ready when it is read on the next line.
        new CastRepository(app);
        return CastDatabase.instance.getOpenHelper().getWritableDatabase();
    }

    /**
     * On a list of playlist names led by "Create Playlist" (none saved yet): refuses an empty name,
     * creates "Party", refuses it again, renames it "Road trip" and removes it.
     */
    private void managePlaylists(RecyclerView list) {
        // The list must start with only the "Create Playlist" row; each later step waits because
        // the list updates asynchronously.
        waitFor(() -> names(list).equals(Arrays.asList("Create Playlist")));
        Dialog sheet = openNameSheet(list, 0);
        // A name of only spaces counts as empty: the toast appears and the sheet stays open.
        save(sheet, "   ");
        assertEquals("Please enter playlist name", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        save(sheet, "Party");
        waitFor(() -> !sheet.isShowing());
        assertEquals("Party added", ShadowToast.getTextOfLatestToast());
        waitFor(() -> names(list).equals(Arrays.asList("Create Playlist", "Party")));

        // Saving a taken name is refused, and the sheet stays open, so it is dismissed here.
        Dialog again = openNameSheet(list, 0);
        save(again, "Party");
        waitFor(() -> "Party already exists".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(again.isShowing());
        again.dismiss();

        menu(row(list, 1).findViewById(R.id.imgMore), "Rename");
        Dialog rename = ShadowDialog.getLatestDialog();
        // The rename sheet opens filled with the current name.
        assertEquals("Party", ((EditText) rename.findViewById(R.id.nameInput)).getText().toString());
        save(rename, "Road trip");
        waitFor(() -> "Road trip updated".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(rename.isShowing());
        waitFor(() -> names(list).equals(Arrays.asList("Create Playlist", "Road trip")));

        menu(row(list, 1).findViewById(R.id.imgMore), "Remove");
        // Removal needs the confirmation; after it, the list is back to only "Create Playlist",
        // ready for the next caller.
        confirm("Remove Road trip?");
        assertEquals("Road trip removed", ShadowToast.getTextOfLatestToast());
        waitFor(() -> names(list).equals(Arrays.asList("Create Playlist")));
    }

    /** The confirmation showing says this; OK is tapped. */
    private static void confirm(String text) {
        // The confirmation is an androidx AlertDialog; its message is found among the texts of its
        // decor view.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(text));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the positive button's work and its toast run before the caller checks them.
        TestHost.idle();
    }

    /** Taps the row and returns the name sheet it opens. */
    private static Dialog openNameSheet(RecyclerView list, int position) {
        row(list, position).performClick();
        // Lets the sheet show before it is read as the latest dialog.
        TestHost.idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void save(Dialog sheet, String name) {
        ((EditText) sheet.findViewById(R.id.nameInput)).setText(name);
        // Idles so that the save's toast and the sheet's dismissal have happened when this
        // returns.
        sheet.findViewById(R.id.saveButton).performClick();
        TestHost.idle();
    }

    /** The names the list shows, top to bottom (laid out first, as a sheet's list may not be yet). */
    private static List<String> names(RecyclerView list) {
        // The fixed 1080×1920 layout makes the RecyclerView create its child rows. Only rows that
        // fit are children, so a longer list would return only its first screenful.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txtName)).getText().toString());
        }
        return names;
    }
}
