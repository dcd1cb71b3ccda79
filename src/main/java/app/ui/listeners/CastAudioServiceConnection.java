package app.ui.listeners;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import apps.casttv.screenmirroring.chromecast.activities.CastAudioActivity;
import apps.casttv.screenmirroring.chromecast.webserver.ServerService;

/** Keeps the activity's reference to the bound {@link ServerService}. */
public final class CastAudioServiceConnection implements ServiceConnection {
    private final CastAudioActivity activity;

    public CastAudioServiceConnection(CastAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // We've bound to ServerService, cast the IBinder and get ServerService instance
        ServerService.LocalBinder binder = (ServerService.LocalBinder) service;
        activity.serverService = binder.getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        // Android calls this only when the connection is lost, not on a normal unbind, so
        // serverService can become null at any time.
        activity.serverService = null;
    }

}
