/*
 * Runs ServerService the way the players do: created, bound with BIND_AUTO_CREATE, given a root
 * folder through its binder, then sent a start command. Its port is a free one written to the
 * service's preferences beforehand. Files are fetched over real HTTP with HttpURLConnection,
 * checking whole bodies, a byte range, a missing file, and finally that the port refuses
 * connections once the stop calls have run. The helper get asserts status and content type on
 * every request before reading the body.
 */
package apps.casttv.screenmirroring.chromecast.webserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The players' server: bound and started as they do it, it serves a folder's files until stopped. */
@RunWith(RobolectricTestRunner.class)
public class ServerServiceTest {

    /**
     * JUnit gives each test a fresh folder and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set from the binder in onServiceConnected and cleared in onServiceDisconnected; it stays
     * null until the main looper has run the connection callback.
     */
    private ServerService bound;

    @Test
    public void servesTheFilesOfItsRootUntilStopped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int port;
        // Port 0 lets the system pick a free port; the socket is closed at once so the service can
        // bind that port itself.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // commit writes synchronously, so the port is stored before the service is created and
        // started.
        app.getSharedPreferences(ServerService.PREFS, Context.MODE_PRIVATE).edit()
                .putInt(ServerService.KEY_PORT, port).commit();
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        byte[] song = "ID3 a song's bytes".getBytes("UTF-8");
        Files.write(folder.newFile("photo.jpg").toPath(), photo);
        // The space in the name is sent as %20 below, so the server must match the decoded path.
        Files.write(folder.newFile("my song.mp3").toPath(), song);

        // Bound with BIND_AUTO_CREATE, given the item's folder, then started, as the players do.
        Intent intent = new Intent(app, ServerService.class);
        ServiceController<ServerService> controller = Robolectric.buildService(ServerService.class, intent).create();
        // Robolectric's bindService does not call onBind by itself; this registers the binder it
        // hands to the connection.
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), controller.get().onBind(intent));
        app.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                bound = ((ServerService.LocalBinder) service).getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                bound = null;
            }
        }, Context.BIND_AUTO_CREATE);
        // Runs the posted onServiceConnected; without it, bound would still be null here.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(bound);
        bound.setRootPath(folder.getRoot().getPath() + File.separator);
        controller.startCommand(0, 1);

        String base = ServerService.getBaseUrl(app);
        assertArrayEquals(photo, get(base + "photo.jpg", null, 200, "image/jpeg"));
        assertArrayEquals(song, get(base + "my%20song.mp3", null, 200, "audio/mpeg"));
        // Worked example: the range bytes=4-7 is inclusive, which is four bytes, matching
        // copyOfRange(song, 4, 8), whose end is exclusive; the answer is 206 Partial Content.
        assertArrayEquals(Arrays.copyOfRange(song, 4, 8), get(base + "my%20song.mp3", "bytes=4-7", 206, "audio/mpeg"));
        get(base + "none.mp4", null, 404, "text/plain");

        bound.stopServer();
        app.stopService(intent);
        controller.destroy();
        // After the stop calls nothing listens on the port, so the connection is refused.
        assertThrows(ConnectException.class, () -> get(base + "photo.jpg", null, 200, "image/jpeg"));
    }

    private static byte[] get(String url, String range, int status, String type) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (range != null) {
            connection.setRequestProperty("Range", range);
        }
        // getResponseCode sends the request, so the status and headers are checked before any body
        // is read.
        assertEquals(status, connection.getResponseCode());
        assertEquals(type, connection.getContentType());
        // HttpURLConnection throws from getInputStream on a 4xx or 5xx status, so those bodies
        // come from getErrorStream instead.
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return in.readAllBytes();
        }
    }
}
