package apps.casttv.screenmirroring.chromecast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.Supplier;

import org.robolectric.Robolectric;

import mediastore.MediaStoreStandIn;

/** What the tests share: the main looper, the screens an activity opens, and media on the device. */
public final class TestHost {

    private TestHost() {
    }

    /** Runs the main looper until it has nothing due. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Advances the main looper's clock, running what falls due. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the value is there (work on other threads posts back to it). */
    public static <T> T waitFor(Supplier<T> value) {
        for (int i = 0; i < 500; i++) {
            idle();
            T result = value.get();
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
        Intent intent = shadowOf(from).getNextStartedActivity();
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
            out.writeInt(16);
            out.writeBytes("ftypisom");
            out.writeInt(0);
            out.writeInt(8 + 8 + 20);
            out.writeBytes("moov");
            out.writeInt(8 + 20);
            out.writeBytes("mvhd");
            out.writeInt(0); // version 0, flags
            out.writeInt(0); // created
            out.writeInt(0); // modified
            out.writeInt(1000); // timescale
            out.writeInt((int) millis);
            out.write(new byte[256]);
        }
        return file;
    }

    /** Writes a silent 8 kHz mono 8-bit WAV that plays for the given time. */
    public static File wav(File file, long millis) throws IOException {
        file.getParentFile().mkdirs();
        int bytes = (int) (8 * millis);
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + bytes));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(8000));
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
            out.write(content.getBytes("UTF-8"));
        }
        return file;
    }
}
