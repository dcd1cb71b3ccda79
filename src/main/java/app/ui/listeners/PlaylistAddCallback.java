/*
 * Reports a successful playlist insert by showing a toast with the entered name and closing the
 * bottom-sheet dialog it was given.
 */
package app.ui.listeners;

import apps.casttv.screenmirroring.chromecast.activities.PlaylistNameActivity;
import app.cast.data.LongCallback;
import utils.AdConfig;

public final class PlaylistAddCallback implements LongCallback {
    public final PlaylistNameActivity activity;
    public final String name;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    @Override
    public void onResult(long playlistId) {
        // The toast uses the name the user typed, for example "Road trip added", rather than
        // anything read back from the database.
        AdConfig.showToast(activity,name +" added");
        dialog.dismiss();
    }

    public PlaylistAddCallback(PlaylistNameActivity playlistNameActivity, String name, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.activity =playlistNameActivity;
        this.name =name;
        this.dialog =dialog;
    }
}
