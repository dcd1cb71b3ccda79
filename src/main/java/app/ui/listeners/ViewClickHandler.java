/*
 * Click handler for two screens: kind 0 on the device screen opens the system Wi-Fi network
 * picker, and any other kind passes the click to MainActivity.handleClick. The constructor accepts
 * any AppCompatActivity, but each branch casts it to the screen it expects.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;
import apps.casttv.screenmirroring.chromecast.activities.CastDeviceActivity;
import apps.casttv.screenmirroring.chromecast.activities.MainActivity;

public final class ViewClickHandler implements View.OnClickListener {

    public final int kind;

    public final Object target;

    public ViewClickHandler(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CastDeviceActivity castDeviceActivity = (CastDeviceActivity) this.target;

                Intrinsics.checkNotNullParameter(castDeviceActivity, "this$0");
                // The picker is started with a plain startActivity, so no result comes back to
                // this screen.
                castDeviceActivity.startActivity(new Intent(WifiManager.ACTION_PICK_WIFI_NETWORK));
                break;
            default:
                MainActivity.handleClick((MainActivity) this.target, view);
        }
    }
}
