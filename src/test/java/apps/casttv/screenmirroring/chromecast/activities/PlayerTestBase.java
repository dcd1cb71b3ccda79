/*
 * Holds what the photo and audio flow tests share: the PlayerHost rule, the receiver field that
 * subclasses fill, and helpers that open album screens, check ad rows and check that a player's
 * stop tears everything down. serving checks whether the players' server still accepts a TCP
 * connection on the loopback address.
 */
package apps.casttv.screenmirroring.chromecast.activities;

import static apps.casttv.screenmirroring.chromecast.TestHost.cast;
import static apps.casttv.screenmirroring.chromecast.TestHost.row;
import static apps.casttv.screenmirroring.chromecast.TestHost.tap;
import static apps.casttv.screenmirroring.chromecast.TestHost.text;
import static apps.casttv.screenmirroring.chromecast.TestHost.waitPlaying;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import apps.casttv.screenmirroring.chromecast.R;
import apps.casttv.screenmirroring.chromecast.TestHost;
import apps.casttv.screenmirroring.chromecast.webserver.ServerService;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/** What the photo and audio flow tests share: the player host, album screens, and the players' stop. */
abstract class PlayerTestBase {

    @Rule
    public TestHost.PlayerHost folder = new TestHost.PlayerHost();

    final Application app = RuntimeEnvironment.getApplication();
    /** The connected receiver's player. */
    RemoteMediaClient tv;

    /** Starts the album screen and checks its rows' texts: name, count, name, count... */
    static <T extends Activity> T assertAlbums(Class<T> albumScreen, int list, int name, int count, String... rows) {
        // Idles after setup so the album rows exist before they are counted.
        T albums = Robolectric.buildActivity(albumScreen).setup().get();
        TestHost.idle();
        RecyclerView albumList = albums.findViewById(list);
        // rows holds pairs, so the row count is half its length; an odd last entry would be
        // ignored by the integer division.
        assertEquals(rows.length / 2, albumList.getAdapter().getItemCount());
        for (int i = 0; i < rows.length / 2; i++) {
            assertEquals(rows[2 * i], text(row(albumList, i), name));
            assertEquals(rows[2 * i + 1], text(row(albumList, i), count));
        }
        return albums;
    }

    /** Starts the album screen and opens its first album. */
    static <T extends Activity> T openFirstAlbum(Class<? extends Activity> albumScreen, int list, Class<T> listScreen) {
        Activity albums = Robolectric.buildActivity(albumScreen).setup().get();
        TestHost.idle();
        // Taps row 0 and returns the list screen that the tap starts.
        return tap(albums, row(albums.findViewById(list), 0), listScreen);
    }

    /**
     * With ads on, an ad row follows the list's first four items: tapping the row after it casts the
     * list's fifth item.
     */
    void assertAdRowSkipped(Activity screen, int list, Class<? extends Activity> player, String fifth) {
        // Row 4 holds the ad container; the items before it sit at rows 0 to 3.
        assertNotNull(row(screen.findViewById(list), 4).findViewById(R.id.adContainer));
        // Row 5 shows list item 4 (the fifth), because the ad row shifts every later item down by
        // one.
        cast(screen, row(screen.findViewById(list), 5), player);
        waitPlaying(tv, fifth);
    }

    /** Stop ends the cast and the server, and leaves the player. */
    void assertStops(Activity player) {
        // The idle lets the stop reach the receiver and the server before the checks.
        player.findViewById(R.id.btnStop).performClick();
        TestHost.idle();
        assertEquals(MediaStatus.PLAYER_STATE_IDLE, tv.getMediaStatus().getPlayerState());
        // After stop, nothing may answer on the server's port.
        assertFalse(serving());
        assertTrue(player.isFinishing());
    }

    /** Whether the players' server answers on its port. */
    boolean serving() {
        // The socket is closed straight away by try-with-resources. Any IOException, including a
        // refused connection, counts as not serving.
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), ServerService.getPort(app))) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
