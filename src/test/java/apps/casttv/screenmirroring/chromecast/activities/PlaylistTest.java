package apps.casttv.screenmirroring.chromecast.activities;

import static apps.casttv.screenmirroring.chromecast.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.cast.data.CastRepository;
import apps.casttv.screenmirroring.chromecast.R;
import apps.casttv.screenmirroring.chromecast.TestHost;
import apps.casttv.screenmirroring.chromecast.database.CastDatabase;
import apps.casttv.screenmirroring.chromecast.webserver.ServerService;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.ReceiverStandIn;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.material.slider.Slider;

/** The playlist jobs through their screens: the names list, adding from the list screens, a playlist, its player. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        if (CastDatabase.instance != null) {
            CastDatabase.instance.close();
        }
        CastDatabase.instance = null;
        // Ads off: every ad path runs the user's action at once.
        app.getSharedPreferences("ad_data", Context.MODE_PRIVATE).edit().putBoolean("isAdEnabled", false).commit();
    }

    @After
    public void tearDown() {
        if (StartedServices.server != null) {
            StartedServices.server.destroy();
            StartedServices.server = null;
        }
    }

    @Test
    public void playlistsAreCreatedRenamedAndDeletedRefusingEmptyAndTakenNames() {
        PlaylistNameActivity screen = Robolectric.buildActivity(PlaylistNameActivity.class).setup().get();
        managePlaylists(screen.findViewById(R.id.recPlayList));
    }

    @Test
    public void theAddSheetsOfTheVideoAndTrackListsManagePlaylistsToo() throws Exception {
        TestHost.mp4(new File(folder.getRoot(), "Movies/clip.mp4"), 5000);
        TestHost.wav(new File(folder.getRoot(), "Music/song.wav"), 3000);
        TestHost.media(folder.getRoot());
        VideoListActivity videos = Robolectric.buildActivity(VideoListActivity.class,
                bucket(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)).setup().get();
        managePlaylists(openAddSheet(videos.findViewById(R.id.recVideo)));
        AudioListActivity tracks = Robolectric.buildActivity(AudioListActivity.class,
                bucket(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)).setup().get();
        managePlaylists(openAddSheet(tracks.findViewById(R.id.recAudio)));
    }

    @Test
    public void aVideoAndATrackAreAddedToAPlaylistOnceFromTheirListScreens() throws Exception {
        File clip = TestHost.mp4(new File(folder.getRoot(), "Movies/clip.mp4"), 5000);
        File song = TestHost.wav(new File(folder.getRoot(), "Music/song.wav"), 3000);
        TestHost.media(folder.getRoot());
        int party = (int) insertName("Party");

        VideoListActivity videos = Robolectric.buildActivity(VideoListActivity.class,
                bucket(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)).setup().get();
        addTwice(videos.findViewById(R.id.recVideo), "Party");
        AudioListActivity tracks = Robolectric.buildActivity(AudioListActivity.class,
                bucket(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)).setup().get();
        addTwice(tracks.findViewById(R.id.recAudio), "Party");

        assertEquals(Arrays.asList(
                party + "|" + clip.getAbsolutePath() + "|5000|video/mp4|video",
                party + "|" + song.getAbsolutePath() + "|3000|audio/x-wav|audio"),
                rows("SELECT name_id, path, duration, mimeType, type FROM playlist ORDER BY id"));
    }

    @Test
    public void aPlaylistOpensWithItsItemsAndLosesTheOneRemoved() throws Exception {
        int party = (int) insertName("Party");
        insertItem(party, TestHost.mp4(new File(folder.getRoot(), "Movies/clip.mp4"), 65000), "65000", "video/mp4", "video");
        insertItem(party, TestHost.wav(new File(folder.getRoot(), "Music/song.wav"), 3000), "3000", "audio/x-wav", "audio");
        PlaylistNameActivity names = Robolectric.buildActivity(PlaylistNameActivity.class).setup().get();
        RecyclerView nameList = names.findViewById(R.id.recPlayList);
        waitFor(() -> names(nameList).contains("Party"));
        row(nameList, 1).performClick();
        PlaylistActivity screen = TestHost.next(names, PlaylistActivity.class);
        assertEquals("Party", screen.getSupportActionBar().getTitle());
        RecyclerView list = screen.findViewById(R.id.recPlayList);
        waitFor(() -> names(list).equals(Arrays.asList("clip.mp4", "song.wav")));
        assertEquals("01:05", ((TextView) row(list, 0).findViewById(R.id.txtDuration)).getText().toString());
        View noData = screen.findViewById(R.id.txtNoData);
        assertEquals(View.GONE, noData.getVisibility());

        menu(row(list, 0).findViewById(R.id.imgMore), "Remove");
        confirm("Remove clip.mp4 from Party?");
        assertEquals("clip.mp4 removed", ShadowToast.getTextOfLatestToast());
        waitFor(() -> names(list).equals(Arrays.asList("song.wav")));

        // The last one too: the list empties and says so.
        menu(row(list, 0).findViewById(R.id.imgMore), "Remove");
        confirm("Remove song.wav from Party?");
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList(), names(list));
        assertEquals(Arrays.asList(), rows("SELECT path FROM playlist"));
    }

    @Test
    @Config(shadows = StartedServices.class)
    public void aPlaylistIsCastFromTheTappedItemAndNextAndPreviousWrap() throws Exception {
        int party = playlistOnReceiver();
        CastPlaylistActivity player = playerAt(party, 1);
        assertPlaying(player, "song.wav", MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
        assertEquals("00:02", ((TextView) player.findViewById(R.id.txtDuration)).getText().toString());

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
        assertEquals(MediaStatus.PLAYER_STATE_IDLE, receiver().getMediaStatus().getPlayerState());
        assertTrue(player.isFinishing());
    }

    @Test
    @Config(shadows = StartedServices.class)
    public void thePlayModeDecidesWhatFollowsTheEndOfAnItem() throws Exception {
        CastPlaylistActivity player = playerAt(playlistOnReceiver(), 1);
        assertPlaying(player, "song.wav", MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
        TestHost.idleFor(2000);
        assertPlaying(player, "outro.mp4", MediaMetadata.MEDIA_TYPE_MOVIE);

        player.findViewById(R.id.btnPrevious).performClick();
        assertPlaying(player, "song.wav", MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
        assertPlayMode(player, "Repeal one", R.drawable.ic_repeat_one);
        TestHost.idleFor(2000);
        assertPlaying(player, "song.wav", MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);

        assertPlayMode(player, "Shuffle", R.drawable.ic_shuffle);
        TestHost.idleFor(2000);
        RemoteMediaClient receiver = receiver();
        waitFor(() -> receiver.getMediaStatus().getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING);
        String shuffled = receiver.getMediaStatus().getMediaInfo().getMetadata().getString(MediaMetadata.KEY_TITLE);
        assertTrue(shuffled, Arrays.asList("intro.mp4", "song.wav", "outro.mp4").contains(shuffled));
        assertEquals(shuffled, player.getSupportActionBar().getTitle());

        assertPlayMode(player, "Repeal all", R.drawable.ic_repeat_all);
    }

    @Test
    @Config(shadows = StartedServices.class)
    public void seekAndPauseReachTheReceiver() throws Exception {
        CastPlaylistActivity player = playerAt(playlistOnReceiver(), 0);
        assertPlaying(player, "intro.mp4", MediaMetadata.MEDIA_TYPE_MOVIE);
        RemoteMediaClient receiver = receiver();
        TestHost.idleFor(10000);
        Slider slider = player.findViewById(R.id.seekDuration);
        assertEquals(10f, slider.getValue(), 0f);
        assertEquals("00:10", ((TextView) player.findViewById(R.id.txtProgress)).getText().toString());

        player.findViewById(R.id.btnForward).performClick();
        assertEquals(25000, receiver.getMediaStatus().getStreamPosition());
        TestHost.idleFor(1000);
        player.findViewById(R.id.btnBackward).performClick();
        assertEquals(11000, receiver.getMediaStatus().getStreamPosition());

        player.findViewById(R.id.btnPlay).performClick();
        assertEquals(MediaStatus.PLAYER_STATE_PAUSED, receiver.getMediaStatus().getPlayerState());
        assertEquals(R.drawable.ic_play, shadowOf(((ImageView) player.findViewById(R.id.imgPlay)).getDrawable()).getCreatedFromResId());
        player.findViewById(R.id.btnPlay).performClick();
        assertEquals(MediaStatus.PLAYER_STATE_PLAYING, receiver.getMediaStatus().getPlayerState());
        assertEquals(R.drawable.ic_pause, shadowOf(((ImageView) player.findViewById(R.id.imgPlay)).getDrawable()).getCreatedFromResId());

        // Dragging the slider seeks where it is let go.
        float x = slider.getWidth() / 2f;
        float y = slider.getHeight() / 2f;
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals((long) (slider.getValue() * 1000), receiver.getMediaStatus().getStreamPosition());
        assertTrue(slider.getValue() > 20 && slider.getValue() < 40);

        // On to a shorter item: the slider takes its length and can still be drawn.
        player.findViewById(R.id.btnNext).performClick();
        assertPlaying(player, "song.wav", MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
        assertEquals(2f, slider.getValueTo(), 0f);
        slider.draw(new Canvas(Bitmap.createBitmap(slider.getWidth(), slider.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void withoutAReceiverTheDevicePickerComesFirstAndOnlyAConnectionOpensThePlayer() throws Exception {
        int party = (int) insertName("Party");
        insertItem(party, TestHost.wav(new File(folder.getRoot(), "Music/song.wav"), 2000), "2000", "audio/x-wav", "audio");
        PlaylistActivity playlist = Robolectric.buildActivity(PlaylistActivity.class,
                new Intent().putExtra("nameId", party).putExtra("name", "Party")).setup().get();
        RecyclerView list = playlist.findViewById(R.id.recPlayList);
        waitFor(() -> names(list).size() == 1);

        row(list, 0).performClick();
        Intent picker = shadowOf(playlist).getNextStartedActivity();
        assertEquals(CastDeviceActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(playlist).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(playlist).getNextStartedActivity());

        row(list, 0).performClick();
        picker = shadowOf(playlist).getNextStartedActivity();
        shadowOf(playlist).receiveResult(picker, Activity.RESULT_OK, null);
        Intent player = shadowOf(playlist).getNextStartedActivity();
        assertEquals(CastPlaylistActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(0, player.getIntExtra("position", -1));
    }

    /** Taps the item of the playlist with the receiver connected and returns the player it opens. */
    private CastPlaylistActivity playerAt(int nameId, int position) {
        PlaylistActivity playlist = Robolectric.buildActivity(PlaylistActivity.class,
                new Intent().putExtra("nameId", nameId).putExtra("name", "Party")).setup().get();
        RecyclerView list = playlist.findViewById(R.id.recPlayList);
        waitFor(() -> names(list).size() == 3);
        row(list, position).performClick();
        TestHost.idle();
        CastPlaylistActivity player = TestHost.next(playlist, CastPlaylistActivity.class);
        TestHost.idleFor(500);
        return player;
    }

    /** Taps the play-mode button and checks the mode it tells of and shows. */
    private static void assertPlayMode(CastPlaylistActivity player, String toast, int icon) {
        player.findViewById(R.id.btnPlayMode).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(icon, shadowOf(((ImageView) player.findViewById(R.id.imgPlayMode)).getDrawable()).getCreatedFromResId());
    }

    /**
     * A receiver with a session, the players' server on a free port that starts when the players
     * start it, and the playlist "Party": intro.mp4 (60 s), song.wav (2 s), outro.mp4 (60 s), each
     * in its own folder.
     */
    private int playlistOnReceiver() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        app.getSharedPreferences(ServerService.PREFS, Context.MODE_PRIVATE).edit().putInt(ServerService.KEY_PORT, port).commit();
        Intent service = new Intent(app, ServerService.class);
        StartedServices.server = Robolectric.buildService(ServerService.class, service).create();
        shadowOf(app).setComponentNameAndServiceForBindService(service.getComponent(),
                StartedServices.server.get().onBind(service));
        ReceiverStandIn.selectRoute(app, ReceiverStandIn.addReceiver("TV"));
        TestHost.idle();

        int party = (int) insertName("Party");
        insertItem(party, TestHost.mp4(new File(folder.getRoot(), "Movies/intro.mp4"), 60000), "60000", "video/mp4", "video");
        insertItem(party, TestHost.wav(new File(folder.getRoot(), "Music/song.wav"), 2000), "2000", "audio/x-wav", "audio");
        insertItem(party, TestHost.mp4(new File(folder.getRoot(), "Clips/outro.mp4"), 60000), "60000", "video/mp4", "video");
        return party;
    }

    /** The player shows the item and the receiver plays it, fetched from the players' server. */
    private void assertPlaying(CastPlaylistActivity player, String name, int mediaType) {
        RemoteMediaClient receiver = receiver();
        waitFor(() -> receiver.getMediaStatus().getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING);
        MediaInfo media = receiver.getMediaStatus().getMediaInfo();
        assertTrue(media.getContentId(), media.getContentId().endsWith("/" + name));
        assertEquals(name, media.getMetadata().getString(MediaMetadata.KEY_TITLE));
        assertEquals(mediaType, media.getMetadata().getMediaType());
        assertEquals(name, player.getSupportActionBar().getTitle());
    }

    private RemoteMediaClient receiver() {
        return CastContext.getSharedInstance(app).getSessionManager().getCurrentCastSession().getRemoteMediaClient();
    }

    /** Android runs a started service's onStartCommand; Robolectric only records the start. */
    @Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
    public static class StartedServices extends ShadowContextImpl {
        static ServiceController<ServerService> server;

        @Implementation
        @Override
        protected ComponentName startService(Intent intent) {
            ComponentName name = super.startService(intent);
            if (server != null && name != null && name.getClassName().equals(ServerService.class.getName())) {
                server.startCommand(0, 0);
            }
            return name;
        }
    }

    /** Chooses "Add to playlist" on the first row; returns the list of playlists of the sheet it opens. */
    private RecyclerView openAddSheet(RecyclerView list) {
        names(list);
        menu(row(list, 0).findViewById(R.id.imgMore), "Add to playlist");
        return ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
    }

    /** Adds the first row's media to the playlist through the sheet "Add to playlist" opens; then once more. */
    private void addTwice(RecyclerView list, String playlist) {
        for (String toast : Arrays.asList("Added to ", "this file is already exists in ")) {
            RecyclerView names = openAddSheet(list);
            Dialog sheet = ShadowDialog.getLatestDialog();
            waitFor(() -> names(names).contains(playlist));
            assertEquals("Create Playlist", names(names).get(0));
            row(names, names(names).indexOf(playlist)).performClick();
            waitFor(() -> (toast + playlist).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(toast.startsWith("Added"), !sheet.isShowing());
        }
    }

    /** The list screen's extras for the one folder of the given media. */
    private Intent bucket(Uri media) {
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
        new CastRepository(app);
        return CastDatabase.instance.getOpenHelper().getWritableDatabase();
    }

    /**
     * On a list of playlist names led by "Create Playlist" (none saved yet): refuses an empty name,
     * creates "Party", refuses it again, renames it "Road trip" and removes it.
     */
    private void managePlaylists(RecyclerView list) {
        waitFor(() -> names(list).equals(Arrays.asList("Create Playlist")));
        Dialog sheet = openNameSheet(list, 0);
        save(sheet, "   ");
        assertEquals("Please enter playlist name", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        save(sheet, "Party");
        waitFor(() -> !sheet.isShowing());
        assertEquals("Party added", ShadowToast.getTextOfLatestToast());
        waitFor(() -> names(list).equals(Arrays.asList("Create Playlist", "Party")));

        Dialog again = openNameSheet(list, 0);
        save(again, "Party");
        waitFor(() -> "Party already exists".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(again.isShowing());
        again.dismiss();

        menu(row(list, 1).findViewById(R.id.imgMore), "Rename");
        Dialog rename = ShadowDialog.getLatestDialog();
        assertEquals("Party", ((EditText) rename.findViewById(R.id.nameInput)).getText().toString());
        save(rename, "Road trip");
        waitFor(() -> "Road trip updated".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(rename.isShowing());
        waitFor(() -> names(list).equals(Arrays.asList("Create Playlist", "Road trip")));

        menu(row(list, 1).findViewById(R.id.imgMore), "Remove");
        confirm("Remove Road trip?");
        assertEquals("Road trip removed", ShadowToast.getTextOfLatestToast());
        waitFor(() -> names(list).equals(Arrays.asList("Create Playlist")));
    }

    /** The confirmation showing says this; OK is tapped. */
    private static void confirm(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(text));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHost.idle();
    }

    /** The texts of the text views under the view. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Taps the row and returns the name sheet it opens. */
    private static Dialog openNameSheet(RecyclerView list, int position) {
        row(list, position).performClick();
        TestHost.idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void save(Dialog sheet, String name) {
        ((EditText) sheet.findViewById(R.id.nameInput)).setText(name);
        sheet.findViewById(R.id.saveButton).performClick();
        TestHost.idle();
    }

    /** Taps the view and chooses the entry of the popup menu it opens. */
    private void menu(View anchor, String title) {
        anchor.performClick();
        TestHost.idle();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ListView entries = findList(popup.getContentView());
        for (int i = 0; i < entries.getAdapter().getCount(); i++) {
            if (title.equals(String.valueOf(entries.getAdapter().getItem(i)))) {
                entries.performItemClick(null, i, 0);
                TestHost.idle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The names the list shows, top to bottom (laid out first, as a sheet's list may not be yet). */
    private static List<String> names(RecyclerView list) {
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
