/*
 * Runs the app end to end under Robolectric. It writes the stub ad server's address into the
 * splash screen's preferences and can seed media and a receiver. It then starts the launcher
 * activity and follows each screen that activity starts until none appears for a while. Finally it
 * prints and draws the last screen.
 */
package apps.casttv.screenmirroring.chromecast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import adconfig.AdConfigServer;
import apps.casttv.screenmirroring.chromecast.activities.SplashActivity;
import com.google.android.gms.cast.framework.ReceiverStandIn;

/**
 * The start command (README): runs the app as Android does, MyApplication then the manifest's
 * launcher activity, with the ad config served from stubs/adconfig; follows the screens it opens
 * until one rests, prints that screen's activity and visible texts and writes target/start.png.
 * -Dstart.media=DIR serves DIR's media through the MediaStore stand-in; -Dstart.receiver=NAME adds a
 * receiver to the Cast stand-in. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AdConfigServer server = new AdConfigServer(new File("stubs/adconfig"));
        // commit writes at once, so the splash screen reads this address when it starts below.
        app.getSharedPreferences(SplashActivity.PREFS, Context.MODE_PRIVATE).edit()
                .putString(SplashActivity.KEY_AD_CONFIG_URL, server.getBaseUrl()).commit();
        String media = System.getProperty("start.media");
        if (media != null && !media.isEmpty()) {
            TestHost.media(new File(media));
        }
        String receiver = System.getProperty("start.receiver");
        if (receiver != null && !receiver.isEmpty()) {
            ReceiverStandIn.addReceiver(receiver);
        }

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = start(launch);
        // The app counts as resting after 30 rounds in a row with no new start. Each round
        // advances the looper 200 ms and sleeps 20 ms so other threads can post back, about 6 s of
        // looper time in all.
        for (int quiet = 0; quiet < 30; quiet++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
            // getNextStartedActivity removes the intent from the queue; only the screen started
            // last is checked.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                screen = start(next);
                // A new screen resets the count, so the wait starts over.
                quiet = 0;
            }
        }
        server.stop();

        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName() + " \"" + screen.getTitle() + "\"");
        printTexts(root);
        // createBitmap rejects a zero width or height, so an unmeasured window still gets a 1 by 1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so the intent must name one explicitly.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start and resume and makes the window visible, as Android would.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void printTexts(View view) {
        // isShown also checks ancestors, so a hidden subtree is skipped whole; only non-empty
        // texts are printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
