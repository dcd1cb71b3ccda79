package apps.casttv.screenmirroring.chromecast.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import apps.casttv.screenmirroring.chromecast.R;
import apps.casttv.screenmirroring.chromecast.TestHost;
import apps.casttv.screenmirroring.chromecast.webserver.ServerService;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.ReceiverStandIn;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * What the photo and audio flow tests share: media in a temporary folder, ads off, Android's part
 * for the players (the server service they bind and start) and a receiver to connect.
 */
abstract class PlayerTestBase {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    Application app;
    ServiceController<ServerService> server;
    /** The connected receiver's player. */
    RemoteMediaClient tv;

    @Before
    public void setUpPlayerHost() throws IOException {
        app = RuntimeEnvironment.getApplication();
        ads(false);
        try (ServerSocket free = new ServerSocket(0)) {
            app.getSharedPreferences(ServerService.PREFS, Context.MODE_PRIVATE).edit()
                    .putInt(ServerService.KEY_PORT, free.getLocalPort()).commit();
        }
        server = Robolectric.buildService(ServerService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ServerService.class), server.get().onBind(null));
        server.startCommand(0, 1);
    }

    @After
    public void tearDownPlayerHost() {
        server.destroy();
    }

    void ads(boolean enabled) {
        app.getSharedPreferences("ad_data", Context.MODE_PRIVATE).edit().clear().putBoolean("isAdEnabled", enabled).commit();
    }

    /** The path under the media folder. */
    File file(String path) {
        return new File(folder.getRoot(), path);
    }

    /** Dates the file the given minutes into a fixed day, so that later files are newer. */
    static File dated(File file, int minute) {
        file.setLastModified(1_600_000_000_000L + minute * 60_000L);
        return file;
    }

    /** Connects a receiver "TV" as the device screen does. */
    void connect() {
        ReceiverStandIn.selectRoute(app, ReceiverStandIn.addReceiver("TV"));
        TestHost.idle();
        tv = CastContext.getSharedInstance(app).getSessionManager().getCurrentCastSession().getRemoteMediaClient();
    }

    /** Taps the list row and starts the screen it asks for. */
    static <T extends Activity> T tap(Activity screen, int list, int position, Class<T> next) {
        ((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
        TestHost.idle();
        T started = TestHost.next(screen, next);
        TestHost.idle();
        return started;
    }

    /** Starts the album screen and checks its rows' texts: name, count, name, count... */
    static <T extends Activity> T assertAlbums(Class<T> albumScreen, int list, int name, int count, String... rows) {
        T albums = Robolectric.buildActivity(albumScreen).setup().get();
        TestHost.idle();
        assertEquals(rows.length / 2, ((RecyclerView) albums.findViewById(list)).getAdapter().getItemCount());
        for (int i = 0; i < rows.length / 2; i++) {
            assertEquals(rows[2 * i], text(albums, list, i, name));
            assertEquals(rows[2 * i + 1], text(albums, list, i, count));
        }
        return albums;
    }

    /** Starts the album screen and opens its first album. */
    static <T extends Activity> T openFirstAlbum(Class<? extends Activity> albumScreen, int list, Class<T> listScreen) {
        Activity albums = Robolectric.buildActivity(albumScreen).setup().get();
        TestHost.idle();
        return tap(albums, list, 0, listScreen);
    }

    /** Taps the row of a list screen (with a session) and opens the player, which casts 500 ms later. */
    static <T extends Activity> T cast(Activity screen, int list, int position, Class<T> player) {
        T started = tap(screen, list, position, player);
        TestHost.idleFor(500);
        return started;
    }

    /**
     * With ads on, an ad row follows the list's first four items: tapping the row after it casts the
     * list's fifth item.
     */
    void assertAdRowSkipped(Activity screen, int list, Class<? extends Activity> player, String fifth) {
        assertNotNull(((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.adContainer));
        cast(screen, list, 5, player);
        waitPlaying(fifth);
    }

    /** Taps the row with no session: the device picker opens and answers; what opens next, if anything. */
    static Intent afterDevicePicker(Activity screen, int list, int position, int result) {
        ((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
        TestHost.idle();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(CastDeviceActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(screen).receiveResult(picker, result, null);
        TestHost.idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Stop ends the cast and the server, and leaves the player. */
    void assertStops(Activity player) {
        player.findViewById(R.id.btnStop).performClick();
        TestHost.idle();
        assertEquals(MediaStatus.PLAYER_STATE_IDLE, tv.getMediaStatus().getPlayerState());
        assertFalse(serving());
        assertTrue(player.isFinishing());
    }

    static String text(Activity screen, int list, int position, int id) {
        RecyclerView rows = screen.findViewById(list);
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits until the receiver plays the file with this name. */
    void waitPlaying(String name) {
        TestHost.waitFor(() -> {
            MediaStatus status = tv.getMediaStatus();
            return status != null && status.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING
                    && status.getMediaInfo().getContentId().endsWith("/" + name);
        });
    }

    /** Whether the players' server answers on its port. */
    boolean serving() {
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), ServerService.getPort(app))) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
