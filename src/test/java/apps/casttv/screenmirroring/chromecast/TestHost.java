/*
 * Shared Robolectric helpers for the app's screen tests. Tests drive the main looper by hand with
 * idle, idleFor and waitFor, and follow the screens each activity starts. They also seed media
 * files and settings and read rows and texts back from views. PlayerHost and StartedServices work
 * as a pair: the rule creates the file server and publishes it in a static field, and the shadow
 * runs that server whenever the app starts it.
 */
package apps.casttv.screenmirroring.chromecast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import apps.casttv.screenmirroring.chromecast.activities.CastDeviceActivity;
import apps.casttv.screenmirroring.chromecast.database.CastDatabase;
import apps.casttv.screenmirroring.chromecast.webserver.ServerService;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.ReceiverStandIn;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import mediastore.MediaStoreStandIn;

/**
 * What the tests share: the main looper, the screens an activity opens, media on the device, the
 * app's settings and database, the players' server, a receiver, and the views a user taps and reads.
 */
public final class TestHost {

    private TestHost() {
    }

    /** Runs the main looper until it has nothing due. */
    public static void idle() {
        // Runs only tasks that are already due; delayed posts wait for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Advances the main looper's clock, running what falls due. */
    public static void idleFor(long millis) {
        // For example, idleFor(500) runs a task posted with a 500 ms delay, since the clock then
        // reaches its time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the value is there (work on other threads posts back to it). */
    public static <T> T waitFor(Supplier<T> value) {
        // 500 rounds with 10 ms sleeps give other threads about five seconds to post their results
        // back.
        for (int i = 0; i < 500; i++) {
            idle();
            T result = value.get();
            // A Boolean false counts as not ready, so a Boolean supplier waits until it is true;
            // any other non-null value returns at once.
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Starts the screen the activity asked for last, as Android would; fails if there is none. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // This removes the intent from the queue, so a second call looks at the start after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A missing start or a different screen fails, and the message shows what was started, or
        // null.
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", started " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Registers the MediaStore stand-in with the media files under the folder. */
    public static MediaStoreStandIn media(File folder) {
        ProviderInfo info = new ProviderInfo();
        info.authority = "media";
        MediaStoreStandIn store = Robolectric.buildContentProvider(MediaStoreStandIn.class).create(info).get();
        store.scan(folder);
        return store;
    }

    /** Writes a minimal MP4 (ftyp, moov/mvhd) that plays for the given time, plus padding bytes. */
    public static File mp4(File file, long millis) throws IOException {
        file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            // The ftyp box is 16 bytes: its size, the type, the brand "isom" and a zero minor
            // version.
            out.writeInt(16);
            out.writeBytes("ftypisom");
            out.writeInt(0);
            // moov is 36 bytes: its own 8-byte header plus the mvhd box, which has 8 header bytes
            // and 20 body bytes.
            out.writeInt(8 + 8 + 20);
            out.writeBytes("moov");
            out.writeInt(8 + 20);
            out.writeBytes("mvhd");
            out.writeInt(0); // version 0, flags
            out.writeInt(0); // created
            out.writeInt(0); // modified
            // With 1000 units a second, the duration below is the time in milliseconds, for
            // example 90000 for 90 s.
            out.writeInt(1000); // timescale
            out.writeInt((int) millis);
            out.write(new byte[256]);
        }
        return file;
    }

    /** Writes a silent 8 kHz mono 8-bit WAV that plays for the given time. */
    public static File wav(File file, long millis) throws IOException {
        file.getParentFile().mkdirs();
        // 8000 one-byte samples a second is 8 bytes per millisecond, so 2000 ms gives 16000 data
        // bytes.
        int bytes = (int) (8 * millis);
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeBytes("RIFF");
            // DataOutputStream writes big-endian while WAV fields are little-endian, hence each
            // reverseBytes; 36 is the number of header bytes after this field.
            out.writeInt(Integer.reverseBytes(36 + bytes));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            // Format 1 is PCM, followed by one channel.
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(8000));
            // The byte rate equals the sample rate here: 8000 × 1 channel × 1 byte; below, block
            // align is 1 byte and there are 8 bits per sample.
            out.writeInt(Integer.reverseBytes(8000));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 8));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(bytes));
            out.write(new byte[bytes]);
        }
        return file;
    }

    /** Writes a small file with the given bytes (a photo's content is not read by the app). */
    public static File file(File file, String content) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // UTF-8 fixes the bytes regardless of the platform charset.
            out.write(content.getBytes("UTF-8"));
        }
        return file;
    }

    /** Dates the file the given minutes into a fixed day, so that later files are newer. */
    public static File dated(File file, int minute) {
        // Long arithmetic keeps minute × 60000 from overflowing int; minute 2 is 120000 ms after
        // minute 0.
        file.setLastModified(1_600_000_000_000L + minute * 60_000L);
        return file;
    }

    /** Writes the ad setting the screens read ("ad_data"): ads on or off, nothing else paced. */
    public static void ads(boolean enabled) {
        // clear drops every other key left by earlier tests, and commit writes at once so a screen
        // created next reads the new value.
        RuntimeEnvironment.getApplication().getSharedPreferences("ad_data", Context.MODE_PRIVATE).edit().clear()
                .putBoolean("isAdEnabled", enabled).commit();
    }

    /** Closes the app's database, so that its next use opens an empty one. */
    public static void freshDatabase() {
        // Nulling the singleton makes the next access build a new instance.
        if (CastDatabase.instance != null) {
            CastDatabase.instance.close();
        }
        CastDatabase.instance = null;
    }

    /**
     * For a player test: a temporary folder, ads off, an empty database, and the players' server on
     * a free port, bound as the players bind it and started whenever the app starts it (see
     * StartedServices); it stops after the test.
     */
    public static class PlayerHost extends TemporaryFolder {
        /**
         * Static so that StartedServices, a shadow with no reference to the rule, can reach the
         * running server; null outside a player test.
         */
        static ServiceController<ServerService> server;

        @Override
        protected void before() throws Throwable {
            // Creates the temporary folder first, since TemporaryFolder needs it before getRoot
            // works.
            super.before();
            Application app = RuntimeEnvironment.getApplication();
            ads(false);
            freshDatabase();
            // Port 0 asks the system for a free port; the socket closes before the server binds,
            // which frees the port named in the stored setting.
            try (ServerSocket free = new ServerSocket(0)) {
                app.getSharedPreferences(ServerService.PREFS, Context.MODE_PRIVATE).edit()
                        .putInt(ServerService.KEY_PORT, free.getLocalPort()).commit();
            }
            Intent intent = new Intent(app, ServerService.class);
            // Only created here; its start command runs later, through StartedServices, when the
            // app starts it.
            server = Robolectric.buildService(ServerService.class, intent).create();
            // Binding to the service's component returns this instance's binder, so the players
            // talk to this server.
            shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), server.get().onBind(intent));
        }

        @Override
        protected void after() {
            // Cleared after destroy; once it is null, StartedServices runs nothing.
            server.destroy();
            server = null;
            // Deletes the temporary folder last.
            super.after();
        }

        /** The path under the folder. */
        public File file(String path) {
            return new File(getRoot(), path);
        }
    }

    /**
     * Android runs a started service's onStartCommand; Robolectric only records the start. The
     * players stop and start their server per item, so this runs PlayerHost's server whenever the
     * app starts it (robolectric.properties installs it for every test).
     */
    @Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
    public static class StartedServices extends ShadowContextImpl {
        @Implementation
        @Override
        protected ComponentName startService(Intent intent) {
            // The start is still recorded first, so tests can inspect started services.
            ComponentName name = super.startService(intent);
            if (PlayerHost.server != null && name != null && name.getClassName().equals(ServerService.class.getName())) {
                // Runs onStartCommand with no flags and start id 0 on the instance PlayerHost
                // created, not on a new one.
                PlayerHost.server.startCommand(0, 0);
            }
            return name;
        }
    }

    /** Adds a receiver "TV" and connects to it as the device screen does; returns its player. */
    public static RemoteMediaClient connect() {
        ReceiverStandIn.selectRoute(RuntimeEnvironment.getApplication(), ReceiverStandIn.addReceiver("TV"));
        // Lets the session's callbacks run before receiver reads the current session.
        idle();
        return receiver();
    }

    /** The connected receiver's player. */
    public static RemoteMediaClient receiver() {
        return CastContext.getSharedInstance(RuntimeEnvironment.getApplication()).getSessionManager()
                .getCurrentCastSession().getRemoteMediaClient();
    }

    /** The receiver's status while it plays, else null. */
    public static MediaStatus playing(RemoteMediaClient receiver) {
        MediaStatus status = receiver.getMediaStatus();
        // Paused, buffering or idle states give null, so waitFor keeps polling.
        return status != null && status.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING ? status : null;
    }

    /** Waits until the receiver plays; returns its status then. */
    public static MediaStatus waitPlaying(RemoteMediaClient receiver) {
        return waitFor(() -> playing(receiver));
    }

    /** Waits until the receiver plays the file with this name. */
    public static MediaStatus waitPlaying(RemoteMediaClient receiver, String name) {
        return waitFor(() -> {
            MediaStatus status = playing(receiver);
            // The slash keeps "a.mp4" from matching a path that ends in "ba.mp4".
            return status != null && status.getMediaInfo().getContentId().endsWith("/" + name) ? status : null;
        });
    }

    /**
     * Drags the player's slider to its middle and lets go; returns how many status reports the
     * receiver sent for it (one a seek).
     */
    public static int seekReports(RemoteMediaClient receiver, View slider) {
        idle();
        // An array, so the anonymous callback can increment a count held outside it.
        int[] reports = {0};
        RemoteMediaClient.Callback counter = new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                reports[0]++;
            }
        };
        // Registered before the touches and removed after idling, so it counts the reports that
        // arrive during the drag.
        receiver.registerCallback(counter);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up at the same point, the middle of the slider, with no move in between.
            MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, slider.getWidth() / 2f, slider.getHeight() / 2f, 0);
            slider.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
        receiver.unregisterCallback(counter);
        return reports[0];
    }

    /** The list's row at the adapter position. */
    public static View row(RecyclerView list, int position) {
        // Only for a laid-out position; otherwise the holder is null and this throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list's row that shows the text. */
    public static View row(RecyclerView list, String text) {
        // Walks only attached children, so a row scrolled off screen is not found; the first exact
        // text match wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + ": " + rows(list));
    }

    /** The list's rows as shown: each row's texts joined by " | ", an ad row as "[ad]". */
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row counts as an ad when it contains the adContainer view.
            rows.add(row.findViewById(R.id.adContainer) != null ? "[ad]" : String.join(" | ", texts(row)));
        }
        return rows;
    }

    /** The texts of the visible text views under the view, top to bottom. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // INVISIBLE and GONE both end the walk here, so a hidden parent hides all of its texts.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            // A text view's own text comes before its children's texts, in depth-first order.
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The text of the text view under the view. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The text of the screen's text view. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the row and starts the screen it asks for. */
    public static <T extends Activity> T tap(Activity screen, View row, Class<T> next) {
        row.performClick();
        // Idling before next lets the click's posted work start the screen; idling after lets the
        // new screen settle.
        idle();
        T started = next(screen, next);
        idle();
        return started;
    }

    /** Taps the row of a list screen (with a session) and opens the player, which casts 500 ms later. */
    public static <T extends Activity> T cast(Activity screen, View row, Class<T> player) {
        T started = tap(screen, row, player);
        // Advances past the player's 500 ms delay, so the cast has been sent by the time this
        // returns.
        idleFor(500);
        return started;
    }

    /** Taps the row with no session: the device picker opens and answers; what opens next, if anything. */
    public static Intent afterDevicePicker(Activity screen, View row, int result) {
        row.performClick();
        idle();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        // A tap with no session must open the device picker first.
        assertEquals(CastDeviceActivity.class.getName(), picker.getComponent().getClassName());
        // Delivers the picker's result code to the screen as onActivityResult, with no data.
        shadowOf(screen).receiveResult(picker, result, null);
        idle();
        // peek leaves the intent queued, so a following next can still start that screen.
        return shadowOf(screen).peekNextStartedActivity();
    }

    /** Taps the view and chooses the entry of the popup menu it opens. */
    public static void menu(View anchor, String title) {
        anchor.performClick();
        idle();
        // Finds the popup's list anywhere in its content view.
        ListView entries = list(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < entries.getAdapter().getCount(); i++) {
            // Entries are compared by their string form, and the match must be exact.
            if (title.equals(String.valueOf(entries.getAdapter().getItem(i)))) {
                // Clicks by position, with no view.
                entries.performItemClick(null, i, 0);
                idle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    private static ListView list(View view) {
        // Searches depth first and returns the first ListView found, or null if there is none.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
