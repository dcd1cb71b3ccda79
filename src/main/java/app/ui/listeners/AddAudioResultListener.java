/*
 * Completes an audio-to-playlist insert by showing an "Added to" toast with the playlist name and
 * dismissing the activity's bottom sheet; the long it receives is not read.
 */
package app.ui.listeners;

import app.cast.data.LongCallback;
import app.cast.data.PlaylistName;
import utils.AdConfig;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import apps.casttv.screenmirroring.chromecast.activities.AudioListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AddAudioResultListener implements LongCallback {
    public final AudioListActivity activity;
    public final PlaylistName playlist;

    public AddAudioResultListener(AudioListActivity activity, PlaylistName playlist) {
        this.activity = activity;
        this.playlist = playlist;
    }

    @Override
    public void onResult(long id) {
        AdConfig.showToast(activity, Intrinsics.stringPlus("Added to ", playlist.name));

        BottomSheetDialog loaderDialog = activity.bottomSheetDialog;
        // A bottom sheet that was never assigned makes this throw an uninitialized-property
        // exception after the toast has already been shown.
        if (loaderDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
            throw null;
        }
        loaderDialog.dismiss();
    }
}
