/*
 * For each of seventeen screens with a cast button, builds the activity, finds its one
 * IntroductoryOverlay field by reflection, and follows it through receiver changes. The overlay
 * must be null with no TV, set once ReceiverStandIn reports one, kept when the TV goes, and
 * replaced by a new object when a TV appears again. AdConfig's static lists get one video, track,
 * photo and playlist item so list and player screens built from an empty intent have something to
 * show, and ServerService's binder is registered for the screens that bind to it.
 */
package apps.casttv.screenmirroring.chromecast.activities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.ReceiverStandIn;

import app.cast.data.Playlist;
import apps.casttv.screenmirroring.chromecast.TestHost;
import apps.casttv.screenmirroring.chromecast.model.CastAudio;
import apps.casttv.screenmirroring.chromecast.model.CastPhoto;
import apps.casttv.screenmirroring.chromecast.model.CastVideo;
import apps.casttv.screenmirroring.chromecast.webserver.ServerService;
import utils.AdConfig;

/** Every screen with a cast button builds its "Cast to TV" overlay once a TV can be cast to. */
@RunWith(RobolectricTestRunner.class)
public class CastButtonOverlayTest {

    @Test
    public void eachScreenBuildsItsOverlayWhenATvAppearsAndRebuildsItOnTheNextChange() throws Exception {
        AdConfig.videos = Collections.singletonList(new CastVideo(0, "a.mp4", "video/mp4", "/sdcard/Movies/a.mp4", "60000"));
        AdConfig.castAudios = Collections.singletonList(new CastAudio(0, "a.mp3", "x", "/sdcard/Music/a.mp3", "audio/mpeg", "60000"));
        AdConfig.castPhotos = Collections.singletonList(new CastPhoto(0, "a.jpg", "/sdcard/DCIM/a.jpg", "image/jpeg"));
        AdConfig.playlistItems = Collections.singletonList(new Playlist(1, 1, "/sdcard/Movies/a.mp4", "60000", "video/mp4", "video"));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ServerService.class),
                Robolectric.setupService(ServerService.class).onBind(null));
        Class<?>[] screens = {StartActivity.class, MainActivity.class, TvBrandsActivity.class, HelpActivity.class,
                VideoAlbumActivity.class, VideoListActivity.class, CastVideoActivity.class, RecentVideoActivity.class,
                AudioAlbumActivity.class, AudioListActivity.class, CastAudioActivity.class,
                PhotoAlbumActivity.class, PhotoListActivity.class, CastPhotoActivity.class,
                PlaylistNameActivity.class, PlaylistActivity.class, CastPlaylistActivity.class};
        for (Class<?> screen : screens) {
            // Each screen starts with no receiver, whatever the screen before it left behind.
            ReceiverStandIn.reset();
            @SuppressWarnings("unchecked")
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity((Class<? extends Activity>) screen, new Intent()).setup();
            TestHost.idle();
            // A screen without an IntroductoryOverlay field makes get() throw, which fails the
            // test on that screen.
            Field field = Arrays.stream(screen.getDeclaredFields())
                    .filter(f -> f.getType() == IntroductoryOverlay.class).findFirst().get();
            field.setAccessible(true);
            Activity activity = controller.get();
            // The screen's simple name is the assertion message, so a failure names the screen.
            assertNull(screen.getSimpleName(), field.get(activity));

            ReceiverStandIn.addReceiver("TV");
            TestHost.idle();
            Object first = field.get(activity);
            assertNotNull(screen.getSimpleName(), first);

            ReceiverStandIn.removeReceiver("TV");
            TestHost.idle();
            // Losing the TV leaves the overlay in place; only the next TV builds a new one.
            assertSame(screen.getSimpleName(), first, field.get(activity));
            ReceiverStandIn.addReceiver("TV");
            TestHost.idle();
            assertNotSame(screen.getSimpleName(), first, field.get(activity));
            // Each screen is torn down before the next one is built.
            controller.pause().stop().destroy();
        }
    }
}
