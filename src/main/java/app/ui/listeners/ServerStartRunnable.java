/*
 * Starts the audio screen's local server and then casts the current audio. The folder path is
 * passed to the server first, but only when the activity already holds a ServerService.
 */
package app.ui.listeners;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import apps.casttv.screenmirroring.chromecast.activities.CastAudioActivity;
import apps.casttv.screenmirroring.chromecast.webserver.ServerService;

public final class ServerStartRunnable
    implements Runnable
{

    public ServerStartRunnable(CastAudioActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        CastAudioActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ServerService serverService = activity.serverService;
        // The root path is set only when serverService is already set.
        if (serverService != null)
        {
            serverService.setRootPath(activity.folderPath);
        }
        // The service start is requested before castCurrentAudio, so casting is the last step.
        activity.startService(new Intent(activity, ServerService.class));
        activity.castCurrentAudio();
    }

    public final CastAudioActivity activity;
}
