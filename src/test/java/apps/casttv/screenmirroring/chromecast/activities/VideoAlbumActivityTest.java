/*
 * Builds VideoAlbumActivity under Robolectric over files that TestHost writes into a temporary
 * folder and hands to the MediaStore. It then compares the list's rows, as TestHost.rows renders
 * them, with the expected albums. The first test, with ads off, also taps an album and checks the
 * VideoListActivity it opens; the second, with ads on, checks where the ad row falls. Files are
 * written and TestHost.media is called before the activity is built, and TestHost.idle runs before
 * any row is read.
 */
package apps.casttv.screenmirroring.chromecast.activities;

import static apps.casttv.screenmirroring.chromecast.TestHost.row;
import static apps.casttv.screenmirroring.chromecast.TestHost.rows;
import static apps.casttv.screenmirroring.chromecast.TestHost.tap;
import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apps.casttv.screenmirroring.chromecast.R;
import apps.casttv.screenmirroring.chromecast.TestHost;

/** The video albums: one row per MediaStore folder with its video count; a tap opens its videos. */
@RunWith(RobolectricTestRunner.class)
public class VideoAlbumActivityTest {

    /**
     * JUnit makes a fresh folder for each test and deletes it afterwards, so the folders of one
     * test never show up as albums in the other.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void listsEachFolderOnceWithItsVideoCountAndOpensItsVideos() throws Exception {
        TestHost.ads(false);
        File root = folder.getRoot();
        // Movies gets two videos and Clips one, which become the counts 2 and 1 in the expected
        // rows.
        TestHost.mp4(new File(root, "Movies/a.mp4"), 5000);
        TestHost.mp4(new File(root, "Movies/b.mp4"), 65000);
        TestHost.mp4(new File(root, "Clips/c.mp4"), 1000);
        // A file that is not a video, alone in Photos, yields no Photos row.
        TestHost.file(new File(root, "Photos/p.jpg"), "not a video");
        TestHost.media(root);
        // An entry in no folder (no bucket id) makes no album.
        ContentValues noFolder = new ContentValues();
        noFolder.put("_data", "recording.mp4");
        noFolder.put("_display_name", "recording.mp4");
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, noFolder);

        VideoAlbumActivity albums = Robolectric.buildActivity(VideoAlbumActivity.class).setup().get();
        TestHost.idle();
        assertEquals("Video", albums.getSupportActionBar().getTitle());
        RecyclerView list = albums.findViewById(R.id.recVideo);
        // Clips comes before Movies although Movies was written first, and each folder shows once
        // however many videos it holds; the entry inserted above without a folder adds no row.
        assertEquals(Arrays.asList("Clips | 1", "Movies | 2"), rows(list));

        VideoListActivity videos = tap(albums, row(list, "Movies"), VideoListActivity.class);
        assertEquals("Movies", videos.getSupportActionBar().getTitle());
        RecyclerView videoList = videos.findViewById(R.id.recVideo);
        // Only a.mp4 and b.mp4 of Movies are listed: c.mp4 stays in Clips, and with ads off no ad
        // row is added.
        assertEquals(2, rows(videoList).size());
    }

    @Test
    public void showsAnAdRowAfterEveryAdIntervalFoldersWhenAdsAreOn() throws Exception {
        TestHost.ads(true);
        for (String name : new String[]{"A", "B", "C", "D", "E"}) {
            TestHost.mp4(new File(folder.getRoot(), name + "/v.mp4"), 1000);
        }
        TestHost.media(folder.getRoot());

        VideoAlbumActivity albums = Robolectric.buildActivity(VideoAlbumActivity.class).setup().get();
        TestHost.idle();
        // Worked example: with one row per folder A to E, the ad row sits at index 4 after D, so E
        // moves to index 5 and the list holds six rows.
        assertEquals(Arrays.asList("A | 1", "B | 1", "C | 1", "D | 1", "[ad]", "E | 1"),
                rows(albums.findViewById(R.id.recVideo)));
        // The banner stays hidden even with ads on; here only the in-list row carries the ad.
        assertEquals(View.GONE, albums.findViewById(R.id.conAdBanner).getVisibility());
    }
}
