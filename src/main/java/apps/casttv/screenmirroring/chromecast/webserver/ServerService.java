/*
 * Keeps at most one FileServer in server. onStartCommand creates and starts it on the stored port
 * when none exists; stopServer and onDestroy stop it and drop it. root is volatile because
 * setRootPath writes it on the caller's thread while serve reads it on NanoHTTPD's request
 * threads, so a new root applies from the next request. Each request must resolve to a canonical
 * path inside the root. A single byte range gets a 206 reply; anything else gets the whole file.
 */
package apps.casttv.screenmirroring.chromecast.webserver;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLConnection;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fi.iki.elonen.NanoHTTPD;

/**
 * The local HTTP server the TV receiver fetches the cast file from. The players bind it, give it
 * the item's folder with {@link #setRootPath}, start it with startService and cast
 * {@link #getBaseUrl} plus the file name; {@link #stopServer} and stopService end it.
 */
public class ServerService extends Service {

    /** The port is a setting: int {@link #KEY_PORT} of the {@link #PREFS} preferences. */
    public static final String PREFS = "server";
    public static final String KEY_PORT = "port";
    public static final int DEFAULT_PORT = 8080;

    private static final String TAG = "ServerService";
    /**
     * Accepts only one "bytes=from-to" range with an optional end. The 18-digit limit keeps both
     * numbers within a long. Suffix ranges such as "bytes=-500" and lists of ranges do not match,
     * so they get the whole file.
     */
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d{1,18})-(\\d{0,18})");

    private final LocalBinder binder = new LocalBinder();
    private volatile File root;
    private FileServer server;

    /** The in-process binder the players cast to reach the service. */
    public class LocalBinder extends Binder {
        public ServerService getService() {
            return ServerService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A repeated start request keeps the running server. If start throws, for example when the
        // port is already taken, server goes back to null so a later start request can try again.
        if (server == null) {
            server = new FileServer(getPort(this));
            try {
                server.start();
            } catch (IOException e) {
                Log.e(TAG, "server did not start", e);
                server = null;
            }
        }
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service on
        // its own.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopServer();
        super.onDestroy();
    }

    /** Sets the folder whose files are served (the players pass it with a trailing separator). */
    public void setRootPath(String path) {
        // Any path is accepted; when it is not a folder that holds the file, the requests get 404
        // because the file check fails.
        root = new File(path);
    }

    public void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    public static int getPort(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_PORT, DEFAULT_PORT);
    }

    /** "http://" + this device's IPv4 address (Wi-Fi first, else 127.0.0.1) + ":" + port + "/". */
    public static String getBaseUrl(Context context) {
        String host = "127.0.0.1";
        try {
            // A wlan interface's address replaces any earlier one, while another interface only
            // fills in while the host is still 127.0.0.1. So an ethernet address followed by a
            // Wi-Fi address gives the Wi-Fi one, and in the reverse order the Wi-Fi one stays.
            // Down and loopback interfaces are skipped.
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress() && face.isUp()
                            && (host.equals("127.0.0.1") || face.getName().startsWith("wlan"))) {
                        host = address.getHostAddress();
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "no network address", e);
        }
        return "http://" + host + ":" + getPort(context) + "/";
    }

    /** Serves GET /name (decoded by NanoHTTPD) from under the root, with one byte range at most. */
    private final class FileServer extends NanoHTTPD {

        FileServer(int port) {
            super(port);
        }

        @Override
        public Response serve(IHTTPSession session) {
            // root is read once into dir, so a setRootPath during this request does not change
            // which folder it uses.
            File dir = root;
            try {
                // getUri is the decoded path with its leading "/". new File appends it to dir, and
                // getCanonicalFile resolves ".." and symbolic links before the check below.
                File file = dir == null ? null : new File(dir, session.getUri()).getCanonicalFile();
                if (file == null || !file.isFile()
                        || !file.getPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                    return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found");
                }
                // The type is guessed from the file extension; an unknown extension gives null and
                // the octet-stream fallback below.
                String mime = URLConnection.guessContentTypeFromName(file.getName());
                long length = file.length();
                long start = 0;
                // end is inclusive, so an empty file gives end = -1 and a body length of 0.
                long end = length - 1;
                boolean partial = false;
                // NanoHTTPD stores header names in lower case, so "range" matches whatever case
                // the client sent.
                String range = session.getHeaders().get("range");
                Matcher matcher = RANGE.matcher(range == null ? "" : range);
                if (matcher.matches()) {
                    long from = Long.parseLong(matcher.group(1));
                    // Example with a 1000-byte file: "bytes=100-" gives 100..999, 900 bytes;
                    // "bytes=100-5000" is clamped to 999. "bytes=1500-" has from above to, so
                    // partial stays false and the whole file goes out with 200.
                    long to = matcher.group(2).isEmpty() ? end : Math.min(end, Long.parseLong(matcher.group(2)));
                    partial = from <= to;
                    start = partial ? from : start;
                    end = partial ? to : end;
                }
                FileInputStream in = new FileInputStream(file);
                // The stream starts at start, and the fixed length limits the body to end - start
                // + 1 bytes.
                in.getChannel().position(start);
                Response response = newFixedLengthResponse(
                        partial ? Response.Status.PARTIAL_CONTENT : Response.Status.OK,
                        mime == null ? "application/octet-stream" : mime, in, end - start + 1);
                // Accept-Ranges lets the receiver seek with later Range requests; Content-Range
                // gives the inclusive span and the file's full length.
                response.addHeader("Accept-Ranges", "bytes");
                if (partial) {
                    response.addHeader("Content-Range", "bytes " + start + "-" + end + "/" + length);
                }
                return response;
            } catch (IOException e) {
                // Any I/O failure while resolving or opening the file becomes a 500 whose body is
                // the exception text.
                return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.toString());
            }
        }
    }
}
