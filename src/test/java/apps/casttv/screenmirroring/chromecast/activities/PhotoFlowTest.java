/*
 * Covers the photo flow: the album list, an album's photos, and CastPhotoActivity casting photos
 * one at a time. photos writes files into album folders, and TestHost.media indexes them. Tests
 * that cast connect first and keep the receiver in the base class's tv, which waitPlaying and
 * assertStops read.
 */
package apps.casttv.screenmirroring.chromecast.activities;

import static apps.casttv.screenmirroring.chromecast.TestHost.afterDevicePicker;
import static apps.casttv.screenmirroring.chromecast.TestHost.cast;
import static apps.casttv.screenmirroring.chromecast.TestHost.connect;
import static apps.casttv.screenmirroring.chromecast.TestHost.dated;
import static apps.casttv.screenmirroring.chromecast.TestHost.row;
import static apps.casttv.screenmirroring.chromecast.TestHost.tap;
import static apps.casttv.screenmirroring.chromecast.TestHost.waitPlaying;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apps.casttv.screenmirroring.chromecast.R;
import apps.casttv.screenmirroring.chromecast.TestHost;
import apps.casttv.screenmirroring.chromecast.model.CastPhoto;
import apps.casttv.screenmirroring.chromecast.webserver.ServerService;

/** Photo albums, an album's photos, and casting them one after another. */
@RunWith(RobolectricTestRunner.class)
public class PhotoFlowTest extends PlayerTestBase {

    @Test
    public void albumsListTheImageFoldersWithTheirCounts() throws IOException {
        // Holiday gets 2 photos and Pets gets 1, plus a video. The count "1 photos" shows the
        // video is not counted.
        photos("Holiday", 2);
        photos("Pets", 1);
        TestHost.mp4(folder.file("Pets/clip.mp4"), 1000);
        TestHost.media(folder.getRoot());

        PhotoAlbumActivity albums = assertAlbums(PhotoAlbumActivity.class, R.id.recPhoto, R.id.txtAlbum, R.id.txtCount,
                "Holiday", "2 photos", "Pets", "1 photos");
        // Row 1 is Pets, the second album in the checked order.
        PhotoListActivity list = tap(albums, row(albums.findViewById(R.id.recPhoto), 1), PhotoListActivity.class);
        assertEquals("Pets", list.getSupportActionBar().getTitle());
    }

    @Test
    public void anAlbumShowsItsPhotosNewestFirst() throws IOException {
        // Holiday's photos are dated 0, 1, 2, so newest first the list reads Holiday2, Holiday1,
        // Holiday0. openAlbum opens Holiday as the first album.
        photos("Holiday", 3);
        photos("Pets", 2);
        TestHost.media(folder.getRoot());

        PhotoListActivity list = openAlbum();
        assertEquals("Holiday", list.getSupportActionBar().getTitle());
        assertEquals(3, list.binding.recPhoto.getAdapter().getItemCount());
        assertEquals("Holiday2.jpg", ((CastPhoto) list.photoItems.get(0)).getName());
        assertEquals("Holiday0.jpg", ((CastPhoto) list.photoItems.get(2)).getName());
    }

    @Test
    public void castsTheTappedPhotoThenTheOthersAsTheyAreShown() throws IOException {
        // The list is Holiday2, Holiday1, Holiday0, so position 1 casts Holiday1.
        CastPhotoActivity player = castPhoto(3, 1);
        assertEquals("Holiday", player.getSupportActionBar().getTitle());
        assertEquals(ServerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        waitPlaying(tv, "Holiday1.jpg");

        // Next goes to Holiday0. Two taps on previous reach Holiday2, and a third stays on
        // Holiday2 because photos do not wrap at the start.
        player.findViewById(R.id.btnNext).performClick();
        waitPlaying(tv, "Holiday0.jpg");
        player.findViewById(R.id.btnPrevious).performClick();
        player.findViewById(R.id.btnPrevious).performClick();
        waitPlaying(tv, "Holiday2.jpg");
        player.findViewById(R.id.btnPrevious).performClick();
        waitPlaying(tv, "Holiday2.jpg");

        RecyclerView thumbnails = player.findViewById(R.id.recPhotoView);
        // Tapping the third thumbnail casts Holiday0 and marks that thumbnail selected.
        row(thumbnails, 2).performClick();
        waitPlaying(tv, "Holiday0.jpg");
        assertTrue(row(thumbnails, 2).findViewById(R.id.imgSelected).isShown());

        RecyclerView pager = player.findViewById(R.id.recPhotoPager);
        pager.smoothScrollToPosition(1);
        // Gives the pager's smooth scroll time to settle on page 1 before its photo is cast.
        TestHost.idleFor(2000);
        waitPlaying(tv, "Holiday1.jpg");
        assertTrue(row(thumbnails, 1).findViewById(R.id.imgSelected).isShown());

        assertStops(player);
    }

    @Test
    public void playShowsTheNextPhotoByItselfUntilPausedAgain() throws IOException {
        // Two photos, Holiday1 then Holiday0; position 0 casts Holiday1.
        CastPhotoActivity player = castPhoto(2, 0);
        waitPlaying(tv, "Holiday1.jpg");

        // Play moves to the next photo on its own; the second tap pauses and shows the play icon
        // again.
        player.findViewById(R.id.btnPlay).performClick();
        assertEquals(R.drawable.ic_pause, shadowOf(((ImageView) player.findViewById(R.id.imgPlay)).getDrawable()).getCreatedFromResId());
        waitPlaying(tv, "Holiday0.jpg");
        player.findViewById(R.id.btnPlay).performClick();
        assertEquals(R.drawable.ic_play, shadowOf(((ImageView) player.findViewById(R.id.imgPlay)).getDrawable()).getCreatedFromResId());
        player.findViewById(R.id.btnStop).performClick();
    }

    @Test
    public void withAdRowsTheTappedPhotoIsTheOneCast() throws IOException {
        TestHost.ads(true);
        // Five photos newest first are Holiday4 down to Holiday0, so the fifth item is Holiday0.
        photos("Holiday", 5);
        TestHost.media(folder.getRoot());
        tv = connect();
        PhotoListActivity list = openAlbum();
        // With ads on, the album's banner container stays hidden on this screen.
        assertEquals(View.GONE, list.binding.conAdBanner.getVisibility());
        assertAdRowSkipped(list, R.id.recPhoto, CastPhotoActivity.class, "Holiday0.jpg");
    }

    @Test
    public void withoutASessionThePhotoOpensOnceADeviceIsConnected() throws IOException {
        photos("Holiday", 2);
        TestHost.media(folder.getRoot());
        PhotoListActivity list = openAlbum();
        // Without a session, a cancelled picker opens nothing. After RESULT_OK, the player intent
        // carries the tapped position, 1.
        assertNull(afterDevicePicker(list, row(list.binding.recPhoto, 1), Activity.RESULT_CANCELED));
        Intent player = afterDevicePicker(list, row(list.binding.recPhoto, 1), Activity.RESULT_OK);
        assertEquals(CastPhotoActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(1, player.getIntExtra("position", -1));
    }

    /** Writes photos album0.jpg.. into the folder album, each newer than the one before. */
    private void photos(String album, int count) throws IOException {
        // Each photo's body is the text "jpg i" under a .jpg name. The date argument grows with i,
        // so the last one written is the newest.
        for (int i = 0; i < count; i++) {
            dated(TestHost.file(folder.file(album + "/" + album + i + ".jpg"), "jpg " + i), i);
        }
    }

    /** The first album's photos. */
    private static PhotoListActivity openAlbum() {
        // Static, because it only uses the base class's static helpers.
        return openFirstAlbum(PhotoAlbumActivity.class, R.id.recPhoto, PhotoListActivity.class);
    }

    /** With a receiver connected, taps the photo in an album of count photos. */
    private CastPhotoActivity castPhoto(int count, int position) throws IOException {
        photos("Holiday", count);
        TestHost.media(folder.getRoot());
        // Kept in tv so waitPlaying and assertStops in the base class read this receiver.
        tv = connect();
        PhotoListActivity list = openAlbum();
        return cast(list, row(list.binding.recPhoto, position), CastPhotoActivity.class);
    }
}
