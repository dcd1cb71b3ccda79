/*
 * Ad listener tied to one playlist. When the ad closes it opens PlaylistActivity for that
 * playlist, and when the ad opens it passes the activity to AdConfig.onAdOpened.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;

import app.ads.AdListener;
import apps.casttv.screenmirroring.chromecast.activities.PlaylistActivity;
import apps.casttv.screenmirroring.chromecast.activities.PlaylistNameActivity;
import utils.AdConfig;
import app.cast.data.PlaylistName;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistNameDialogListener implements AdListener {
    public final PlaylistNameActivity activity;
    public final PlaylistName playlist;

    public PlaylistNameDialogListener(PlaylistNameActivity activity, PlaylistName playlist) {
        this.activity = activity;
        this.playlist = playlist;
    }

    @Override
    public void onClosed() {
        Intent intent = new Intent(activity, PlaylistActivity.class);
        PlaylistName playlist = this.playlist;
        Activity activity = this.activity;
        Integer id = playlist.id;
        // The id must be set; a null id throws here and no screen is opened.
        Intrinsics.checkNotNull(id);
        // The extras "nameId" and "name" carry the playlist to PlaylistActivity, for example id 7
        // and name Rock.
        intent.putExtra("nameId", id.intValue());
        intent.putExtra("name", playlist.name);
        activity.startActivity(intent);
    }

    @Override
    public void onOpened() {
        AdConfig.onAdOpened(activity);
    }
}
