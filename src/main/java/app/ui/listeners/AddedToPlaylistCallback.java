/*
 * Runs once a playlist insert reports back, showing a toast with the playlist's name and closing
 * the activity's bottom sheet; VideoAddCallback creates it with the playlist that the video went
 * into.
 */
package app.ui.listeners;

import android.app.Dialog;

import app.cast.data.LongCallback;
import app.cast.data.PlaylistName;
import apps.casttv.screenmirroring.chromecast.activities.VideoListActivity;

import utils.AdConfig;

/** Confirms that a video was added to a playlist and closes the bottom sheet. */
public final class AddedToPlaylistCallback implements LongCallback {
    private final VideoListActivity activity;

    private final PlaylistName playlist;

    public AddedToPlaylistCallback(VideoListActivity activity, PlaylistName playlist) {
        this.activity = activity;
        this.playlist = playlist;
    }

    @Override
    public void onResult(long insertedId) {
        AdConfig.showToast(activity, "Added to " + playlist.name);
        // The dialog is read from the activity field when the result arrives, so the sheet
        // dismissed is whichever one the field holds then.
        Dialog loaderDialog = activity.bottomSheetDialog;
        loaderDialog.dismiss();
    }
}
