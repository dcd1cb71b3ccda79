/*
 * Connects the video cast screen to ServerService. On connect it unwraps the local binder and
 * stores the service on the activity. On disconnect it sets that field back to null, so
 * activity.serverService follows the state of the binding.
 */
package app.ui.listeners;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import kotlin.jvm.internal.Intrinsics;
import apps.casttv.screenmirroring.chromecast.activities.CastVideoActivity;
import apps.casttv.screenmirroring.chromecast.webserver.ServerService;

public final class CastVideoServiceConnection implements ServiceConnection {

    public final CastVideoActivity activity;

    public CastVideoServiceConnection(CastVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        Intrinsics.checkNotNullParameter(className, "className");
        Intrinsics.checkNotNullParameter(service, "service");
        // The cast expects the binder returned by ServerService in this process; any other binder
        // type throws ClassCastException.
        activity.serverService = ((ServerService.LocalBinder) service).getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        Intrinsics.checkNotNullParameter(className, "className");
        activity.serverService = null;
    }
}
