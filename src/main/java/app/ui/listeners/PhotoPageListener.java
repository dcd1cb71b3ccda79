/*
 * Keeps the photo pager in step with a selection list. Selecting a position scrolls the pager
 * there, stores it as the activity's current position and reloads the current media.
 */
package app.ui.listeners;

import app.castlist.SelectablePhotoAdapter;
import apps.casttv.screenmirroring.chromecast.activities.CastPhotoActivity;
import app.pellavik.binding.CastPhotoBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoPageListener implements SelectablePhotoAdapter.OnPhotoSelectedListener {
    public final CastPhotoActivity activity;

    public PhotoPageListener(CastPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoSelected(int position) {
        CastPhotoBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.recPhotoPager.scrollToPosition(position);
        // For position 3 the pager scrolls to item 3 and activity.position becomes 3 before
        // loadCurrentMedia is called.
        activity.position = position;
        activity.loadCurrentMedia();
    }
}
