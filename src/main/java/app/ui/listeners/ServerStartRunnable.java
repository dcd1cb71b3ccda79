package app.ui.listeners;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import apps.casttv.screenmirroring.chromecast.activities.CastAudioActivity;
import apps.casttv.screenmirroring.chromecast.webserver.ServerService;

/**
 * Starts the server service, then casts the current audio.
 */
public final class ServerStartRunnable
    implements Runnable
{

    public ServerStartRunnable(CastAudioActivity castaudioactivity)
    {
        a = castaudioactivity;
    }

    @Override
    public final void run()
    {
        CastAudioActivity castaudioactivity = a;
        Intrinsics.checkNotNullParameter(castaudioactivity, "this$0");
        ServerService serverservice = castaudioactivity.serverService;
        // The callback is attached only when serverService is already set.
        if (serverservice != null)
        {
            serverservice.setRootPath(castaudioactivity.folderPath);
        }
        // The start request is sent before castCurrentAudio runs.
        castaudioactivity.startService(new Intent(castaudioactivity, ServerService.class));
        castaudioactivity.castCurrentAudio();
    }

    public final CastAudioActivity a;
}
