/*
 * Tests CastDeviceActivity, the device picker. ReceiverStandIn supplies the receivers the screen
 * finds, connectivity broadcasts drive the Wi-Fi label, and tapping a row connects through
 * CastContext. Depending on the intent's fromSplash extra, a pick or a leave either sets a result
 * for the caller or opens MainActivity. Listing and connecting finish in later main-looper tasks,
 * which is why the tests idle or wait before they check.
 */
package apps.casttv.screenmirroring.chromecast.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.ReceiverStandIn;

import apps.casttv.screenmirroring.chromecast.R;
import apps.casttv.screenmirroring.chromecast.TestHost;

/** The device picker: lists the TVs, and picking one connects and hands back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class CastDeviceActivityTest {

    @Test
    public void listsTheTvsAndPickingOneConnectsAndReturnsOk() {
        CastDeviceActivity screen = Robolectric.buildActivity(CastDeviceActivity.class).setup().get();
        TestHost.idleFor(1500);
        // No receiver has been added, so the no-device label shows.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtNoDevice).getVisibility());

        // The active network has no Wi-Fi transport yet, so the label reads "Wifi is off".
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestHost.idle();
        assertEquals("Wifi is off", ((TextView) screen.findViewById(R.id.txtWifi)).getText().toString());
        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Once the active network has a Wi-Fi transport, the same broadcast turns the label to
        // "Wifi connected".
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestHost.idle();
        assertEquals("Wifi connected", ((TextView) screen.findViewById(R.id.txtWifi)).getText().toString());

        screen.findViewById(R.id.txtWifi).performClick();
        TestHost.idle();
        TextView snackbar = screen.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Cast is not possible while the HotSpot device is On.", snackbar.getText().toString());

        // The receiver is added after the first listing, so only a refresh puts it on the list.
        ReceiverStandIn.addReceiver("Living Room TV");
        shadowOf(screen).clickMenuItem(R.id.action_refresh);
        TestHost.idle();
        RecyclerView list = screen.findViewById(R.id.recCastDevice);
        assertEquals(View.GONE, screen.findViewById(R.id.txtNoDevice).getVisibility());
        TextView row = list.getChildAt(0).findViewById(R.id.txtCastDevice);
        assertEquals("Living Room TV", row.getText().toString());

        list.getChildAt(0).performClick();
        TestHost.idle();
        // get(0) is the first dialog shown, the connecting one, which has already closed once the
        // connection is made.
        ProgressDialog connecting = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
        assertEquals("Connecting to Living Room TV", shadowOf(connecting).getMessage().toString());
        assertFalse(connecting.isShowing());
        TestHost.waitFor(screen::isFinishing);
        assertEquals("Connected to Living Room TV", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The session's device shows the connection went to the picked TV.
        assertEquals("Living Room TV", CastContext.getSharedInstance(screen).getSessionManager()
                .getCurrentCastSession().getCastDevice().getFriendlyName());
    }

    @Test
    public void fromTheSplashPickingATvOpensTheMainScreen() {
        // Added before the screen is built, so the first listing already has it.
        ReceiverStandIn.addReceiver("Bedroom TV");
        Intent intent = new Intent().putExtra("fromSplash", true);
        CastDeviceActivity screen = Robolectric.buildActivity(CastDeviceActivity.class, intent).setup().get();
        TestHost.idleFor(1500);
        RecyclerView list = screen.findViewById(R.id.recCastDevice);
        list.getChildAt(0).performClick();
        TestHost.waitFor(screen::isFinishing);
        TestHost.next(screen, MainActivity.class);
    }

    @Test
    public void aTvThatCantBeReachedTakesTheConnectingDialogAwayAndStaysOnTheList() {
        // The picked TV cannot be connected to; the dialog must still close, and the screen stays
        // open with no result.
        ReceiverStandIn.addUnreachableReceiver("Hall TV");
        CastDeviceActivity screen = Robolectric.buildActivity(CastDeviceActivity.class).setup().get();
        TestHost.idleFor(1500);
        ((RecyclerView) screen.findViewById(R.id.recCastDevice)).getChildAt(0).performClick();
        TestHost.idle();
        ProgressDialog connecting = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Connecting to Hall TV", shadowOf(connecting).getMessage().toString());
        assertFalse(connecting.isShowing());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void leavingWithoutPickingReturnsNoResultOrFromTheSplashGoesOnToTheMainScreen() {
        CastDeviceActivity screen = Robolectric.buildActivity(CastDeviceActivity.class).setup().get();
        // Leaving with no pick sets RESULT_CANCELED for the caller.
        screen.onBackPressed();
        TestHost.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());

        Intent intent = new Intent().putExtra("fromSplash", true);
        CastDeviceActivity fromSplash = Robolectric.buildActivity(CastDeviceActivity.class, intent).setup().get();
        // From the splash, the up button goes on to MainActivity instead of returning a result.
        shadowOf(fromSplash).clickMenuItem(android.R.id.home);
        TestHost.waitFor(fromSplash::isFinishing);
        TestHost.next(fromSplash, MainActivity.class);
    }
}
