/*
 * Checks that the screen in front shows a disconnect toast when the cast session ends. It connects
 * through the picker while the album screen waits behind it, hands the front back to the albums,
 * then removes the receiver and reads the latest toast.
 */
package apps.casttv.screenmirroring.chromecast.activities;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.google.android.gms.cast.framework.ReceiverStandIn;

import apps.casttv.screenmirroring.chromecast.R;
import apps.casttv.screenmirroring.chromecast.TestHost;

/** A screen in front when the cast session ends tells the user the TV was disconnected. */
@RunWith(RobolectricTestRunner.class)
public class DisconnectNoticeTest {

    @Test
    public void theScreenInFrontSaysDisconnectedWhenTheTvGoesAway() {
        ReceiverStandIn.addReceiver("TV");
        ActivityController<VideoAlbumActivity> albums = Robolectric.buildActivity(VideoAlbumActivity.class).setup();
        TestHost.idle();

        // The user connects through the device picker, which finishes and hands back to the albums.
        albums.pause().stop();
        ActivityController<CastDeviceActivity> picker = Robolectric.buildActivity(CastDeviceActivity.class).setup();
        TestHost.idleFor(1500);
        // The only receiver, "TV", is the picker's first row.
        picker.get().<RecyclerView>findViewById(R.id.recCastDevice).getChildAt(0).performClick();
        TestHost.waitFor(picker.get()::isFinishing);
        // This follows Android's hand-back order: the picker pauses, the albums restart and
        // resume, then the picker stops and is destroyed. That leaves the albums as the resumed
        // screen when the session ends.
        picker.pause();
        albums.restart().resume();
        picker.stop().destroy();
        TestHost.idle();
        // Clears earlier toasts, such as any from connecting, so only the disconnect message is
        // read below.
        ShadowToast.reset();

        ReceiverStandIn.removeReceiver("TV");
        TestHost.idle();
        assertEquals("Disconnected successfully", ShadowToast.getTextOfLatestToast());
    }
}
