/*
 * Follows the same pattern as the photo screen's connection, here for CastPlaylistActivity: each
 * callback checks its non-null parameters and then writes the activity's serverService. Android
 * delivers these callbacks on the main thread, so the field changes on the same thread as the
 * activity's UI code.
 */
package app.ui.listeners;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import apps.casttv.screenmirroring.chromecast.activities.CastPlaylistActivity;
import apps.casttv.screenmirroring.chromecast.webserver.ServerService;

/**
 * Keeps CastPlaylistActivity.serverService in step with the binding to ServerService.
 */
public final class CastPlaylistServiceConnection implements ServiceConnection {
    public final CastPlaylistActivity activity;

    @Override // android.content.ServiceConnection
    public void onServiceConnected(ComponentName className, IBinder service) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(className, "className");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(service, "service");
        // The binder must be a ServerService.LocalBinder, which holds when the service runs in
        // this process. Any other binder fails the cast.
        this.activity.serverService = ((ServerService.LocalBinder) service).getService();
    }

    @Override // android.content.ServiceConnection
    public void onServiceDisconnected(ComponentName className) {
        // Only className is checked here, since a disconnect carries no binder.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(className, "className");
        // Cleared on disconnect so the activity does not keep a server whose hosting process has
        // gone.
        this.activity.serverService = null;
    }

    /**
     * The activity must be supplied here, since it is the only object the callbacks write to.
     */
    public CastPlaylistServiceConnection(CastPlaylistActivity activity) {
        this.activity = activity;
    }
}
