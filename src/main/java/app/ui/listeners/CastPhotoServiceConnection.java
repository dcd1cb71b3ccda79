/*
 * Android calls onServiceConnected once a bind to ServerService succeeds, and
 * onServiceDisconnected if the service's process is lost. Each callback checks its parameters for
 * null and then sets or clears the activity's serverService. Code that reads that field must treat
 * it as possibly null.
 */
package app.ui.listeners;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import apps.casttv.screenmirroring.chromecast.activities.CastPhotoActivity;
import apps.casttv.screenmirroring.chromecast.webserver.ServerService;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps CastPhotoActivity.serverService pointing at the bound ServerService while the connection
 * holds.
 */
public final class CastPhotoServiceConnection implements ServiceConnection {
    public final CastPhotoActivity activity;

    public CastPhotoServiceConnection(CastPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // Both checks throw on null before the binder is cast, and the field is then left
        // unchanged.
        Intrinsics.checkNotNullParameter(className, "className");
        Intrinsics.checkNotNullParameter(service, "service");
        // This assumes the binder is ServerService's LocalBinder. Any other binder throws
        // ClassCastException.
        activity.serverService = ((ServerService.LocalBinder) service).getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        Intrinsics.checkNotNullParameter(className, "className");
        // Cleared when the connection drops, so the activity sees no service afterwards.
        activity.serverService = null;
    }
}
