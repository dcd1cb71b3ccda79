/*
 * Starts casting on the playlist activity when run, so the player can post the start to happen
 * later.
 */
package runnables;

import apps.casttv.screenmirroring.chromecast.activities.CastPlaylistActivity;

/**
 * The playlist player's scheduled start: casts the item it opened at, with the file server rooted
 * at that item's folder. The player passes kind 2, its only kind.
 */
public final class PlaybackStarter implements Runnable {
    public final CastPlaylistActivity activity;

    public PlaybackStarter(CastPlaylistActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The activity is held strongly until the task runs.
        activity.castCurrentItem(true);
    }
}
