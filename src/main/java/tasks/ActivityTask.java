package tasks;

import android.content.Intent;

import apps.casttv.screenmirroring.chromecast.activities.CastVideoActivity;
import apps.casttv.screenmirroring.chromecast.webserver.ServerService;

/**
 * A screen's delayed start step, posted from onCreate. kind 2: CastVideoActivity roots the bound
 * server at the video's folder, starts it and casts the current video.
 */
public final class ActivityTask implements Runnable {
    public final Object target;
    public final int kind;

    public ActivityTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                CastVideoActivity activity = (CastVideoActivity) target;
                // The root is set only once the service is bound; the start request goes out
                // either way, before the cast.
                ServerService serverService = activity.serverService;
                if (serverService != null) {
                    serverService.setRootPath(activity.videoDirectory);
                }
                activity.startService(new Intent(activity, ServerService.class));
                activity.castCurrentVideo();
                break;
            }
            default:
                break;
        }
    }
}
