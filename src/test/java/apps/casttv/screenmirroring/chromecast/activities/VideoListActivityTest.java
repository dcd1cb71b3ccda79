/*
 * Builds VideoListActivity under Robolectric with the intent the album screen would send for
 * Movies. It checks the rows as TestHost.rows renders them, where the ad row falls, and which
 * video a click opens. Videos are written through TestHost.PlayerHost and registered with
 * TestHost.media. folderIntent then reads the folder's bucket_id back from the MediaStore, so it
 * must run after that registration, and the unmeasured entry reuses the same id so that it lands
 * in Movies.
 */
package apps.casttv.screenmirroring.chromecast.activities;

import static apps.casttv.screenmirroring.chromecast.TestHost.dated;
import static apps.casttv.screenmirroring.chromecast.TestHost.row;
import static apps.casttv.screenmirroring.chromecast.TestHost.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apps.casttv.screenmirroring.chromecast.R;
import apps.casttv.screenmirroring.chromecast.TestHost;

/** The videos of one folder, newest first, with an ad row after every adInterval videos. */
@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {

    @Rule
    public TestHost.PlayerHost folder = new TestHost.PlayerHost();

    @Test
    public void listsTheFoldersVideosNewestFirstWithAdRowsWhenAdsAreOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestHost.ads(true);
        for (int i = 1; i <= 5; i++) {
            // Worked example: v3 gets a 3000 ms length, shown as 00:03, and is dated with 3, so a
            // larger i is a newer video and v5 heads the list.
            dated(TestHost.mp4(folder.file("Movies/v" + i + ".mp4"), i * 1000), i);
        }
        // A video in another folder must not appear in the Movies list.
        TestHost.mp4(folder.file("Other/x.mp4"), 1000);
        TestHost.media(folder.getRoot());

        // An entry the scanner has not measured yet (no duration) is left out; the others are listed.
        Intent movies = folderIntent(app, "Movies");
        ContentValues unmeasured = new ContentValues();
        unmeasured.put("_data", folder.file("Movies/recording.mp4").getPath());
        unmeasured.put("_display_name", "recording.mp4");
        unmeasured.put("mime_type", "video/mp4");
        // This is the same bucket id as the real Movies videos, so only the missing duration keeps
        // the entry out of the list.
        unmeasured.put("bucket_id", movies.getStringExtra("bucketId"));
        unmeasured.put("datetaken", 0);
        app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, unmeasured);

        VideoListActivity videos = Robolectric.buildActivity(VideoListActivity.class, movies).setup().get();
        TestHost.idle();
        assertEquals("Movies", videos.getSupportActionBar().getTitle());
        // Six rows: the ad row follows the fourth video, which pushes v1 to index 5; neither the
        // unmeasured recording nor Other/x.mp4 appears.
        assertEquals(Arrays.asList("v5.mp4 | 00:05", "v4.mp4 | 00:04", "v3.mp4 | 00:03", "v2.mp4 | 00:02", "[ad]", "v1.mp4 | 00:01"),
                rows(videos.findViewById(R.id.recVideo)));
        assertEquals(View.GONE, videos.findViewById(R.id.conAdBanner).getVisibility());

        // A video below an ad row opens itself, not the one the ad row pushed down.
        TestHost.connect();
        // v1 sits at index 5, below the ad; the title check below fails if the click picks the
        // video by raw list position.
        row(videos.findViewById(R.id.recVideo), "v1.mp4").performClick();
        // The started activity is read only once Robolectric has recorded it, since the start can
        // come after performClick returns.
        TestHost.waitFor(() -> shadowOf(videos).peekNextStartedActivity());
        assertEquals("v1.mp4", TestHost.next(videos, CastVideoActivity.class).getSupportActionBar().getTitle());
    }

    /** The intent the album screen sends for the folder. */
    static Intent folderIntent(Application app, String name) {
        try (Cursor cursor = app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{"bucket_id"}, "bucket_display_name = ?", new String[]{name}, null)) {
            // Any matching row serves, since every file of Movies shares one bucket_id; the string
            // is read before the try block closes the cursor.
            cursor.moveToFirst();
            // bucketName also becomes the list's title, as the Movies title check shows.
            return new Intent(app, VideoListActivity.class)
                    .putExtra("bucketId", cursor.getString(0)).putExtra("bucketName", name);
        }
    }
}
