/*
 * Runs one of two activity steps, chosen by kind when the task runs; any other kind does nothing.
 */
package app.ui.tasks;

import android.app.Activity;
import android.content.Intent;

import apps.casttv.screenmirroring.chromecast.activities.CastVideoActivity;
import apps.casttv.screenmirroring.chromecast.webserver.ServerService;

/**
 * A step posted on an activity. Kind 2: CastVideoActivity roots the bound server at the video's
 * folder, starts it and casts the current video. Kind 3: the splash screen has started the next
 * screen and now finishes, so Back does not return to it.
 */
public final class ActivityTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            // Kind 2 casts activity to CastVideoActivity, so posting a kind 2 task with any other
            // activity throws ClassCastException.
            CastVideoActivity player = (CastVideoActivity) activity;
            // The root is set only once the service is bound; the start request goes out either
            // way, before the cast.
            ServerService serverService = player.serverService;
            if (serverService != null) {
                serverService.setRootPath(player.videoDirectory);
            }
            // A repeated start request leaves a running server as it is, because
            // ServerService.onStartCommand only creates one when none exists.
            player.startService(new Intent(player, ServerService.class));
            player.castCurrentVideo();
        } else if (kind == 3) {
            activity.finish();
        }
    }
}
