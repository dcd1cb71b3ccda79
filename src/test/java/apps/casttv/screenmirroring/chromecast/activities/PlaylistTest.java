package apps.casttv.screenmirroring.chromecast.activities;

import static apps.casttv.screenmirroring.chromecast.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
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

    @Test
    public void playlistsAreCreatedRenamedAndDeletedRefusingEmptyAndTakenNames() {
        PlaylistNameActivity screen = Robolectric.buildActivity(PlaylistNameActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recPlayList);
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
        waitFor(() -> names(list).equals(Arrays.asList("Create Playlist", "Road trip")));

        menu(row(list, 1).findViewById(R.id.imgMore), "Remove");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Remove Road trip?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHost.idle();
        assertEquals("Road trip removed", ShadowToast.getTextOfLatestToast());
        waitFor(() -> names(list).equals(Arrays.asList("Create Playlist")));
    }

    @Test
    public void aVideoAndATrackAreAddedToAPlaylistOnceFromTheirListScreens() throws Exception {
        File clip = TestHost.mp4(new File(folder.getRoot(), "Movies/clip.mp4"), 5000);
        File song = TestHost.wav(new File(folder.getRoot(), "Music/song.wav"), 3000);
        TestHost.media(folder.getRoot());
        int party = (int) insertName("Party");

        VideoListActivity videos = Robolectric.buildActivity(VideoListActivity.class,
                bucket(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)).setup().get();
        RecyclerView videoList = videos.findViewById(R.id.recVideo);
        addFromSheet(videoList, "Party");
        waitFor(() -> "Added to Party".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(videos.bottomSheetDialog.isShowing());
        addFromSheet(videoList, "Party");
        waitFor(() -> "this file is already exists in Party".equals(ShadowToast.getTextOfLatestToast()));

        AudioListActivity tracks = Robolectric.buildActivity(AudioListActivity.class,
                bucket(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)).setup().get();
        RecyclerView trackList = tracks.findViewById(R.id.recAudio);
        addFromSheet(trackList, "Party");
        waitFor(() -> "Added to Party".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(tracks.bottomSheetDialog.isShowing());
        addFromSheet(trackList, "Party");
        waitFor(() -> "this file is already exists in Party".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(Arrays.asList(
                party + "|" + clip.getAbsolutePath() + "|5000|video/mp4|video",
                party + "|" + song.getAbsolutePath() + "|3000|audio/x-wav|audio"),
                rows("SELECT name_id, path, duration, mimeType, type FROM playlist ORDER BY id"));
    }

    @Test
    public void aPlaylistOpensWithItsItemsAndLosesTheOneRemoved() throws Exception {
        int party = (int) insertName("Party");
        insertItem(party, TestHost.mp4(new File(folder.getRoot(), "Movies/clip.mp4"), 65000), "video/mp4", "video");
        insertItem(party, TestHost.wav(new File(folder.getRoot(), "Music/song.wav"), 3000), "audio/x-wav", "audio");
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
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Remove clip.mp4 from Party?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHost.idle();
        assertEquals("clip.mp4 removed", ShadowToast.getTextOfLatestToast());
        waitFor(() -> names(list).equals(Arrays.asList("song.wav")));

        // The last one too: the list empties and says so.
        menu(row(list, 0).findViewById(R.id.imgMore), "Remove");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList(), names(list));
        assertEquals(Arrays.asList(), rows("SELECT path FROM playlist"));
    }

    /** Chooses "Add to playlist" on the first row and the playlist in the sheet that opens. */
    private void addFromSheet(RecyclerView list, String playlist) {
        names(list);
        menu(row(list, 0).findViewById(R.id.imgMore), "Add to playlist");
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        List<String> names = waitFor(() -> names(sheet).contains(playlist) ? names(sheet) : null);
        assertEquals("Create Playlist", names.get(0));
        row(sheet, names.indexOf(playlist)).performClick();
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
    private void insertItem(int nameId, File file, String mimeType, String type) {
        ContentValues values = new ContentValues();
        values.put("name_id", nameId);
        values.put("path", file.getAbsolutePath());
        values.put("duration", String.valueOf(file.getName().endsWith(".wav") ? (file.length() - 44) / 8 : 65000));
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

    /** The names the list shows, top to bottom. */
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
