/*
 * Deletes one playlist when a dialog button is clicked. It fetches the CastViewModel scoped to the
 * video list screen and publishes it through ViewModelHolder.ourInstance. It then deletes the
 * playlist by id, shows a toast and closes the dialog.
 */
package app.ui.listeners;

import android.app.Application;
import android.content.DialogInterface;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

import app.cast.data.CastViewModel;
import app.cast.data.PlaylistName;
import app.cast.data.ViewModelFactory;
import app.cast.state.ViewModelHolder;
import utils.AdConfig;

import apps.casttv.screenmirroring.chromecast.activities.VideoListActivity;

public final class RemoveDialogClickListener
    implements android.content.DialogInterface.OnClickListener
{

    public RemoveDialogClickListener(VideoListActivity activity, PlaylistName playlist)
    {
        this.activity = activity;
        this.playlist = playlist;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        VideoListActivity videoListActivity = this.activity;
        PlaylistName playlistName = this.playlist;
        Intrinsics.checkNotNullParameter(videoListActivity, "this$0");
        Application application = videoListActivity.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "application");
        ViewModelFactory factory = new ViewModelFactory(application);
        ViewModelStore store = videoListActivity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
        // ViewModelProvider returns the instance already in this activity's store when there is
        // one, so repeated clicks reuse one view model and the factory matters only the first
        // time.
        CastViewModel viewModel = new ViewModelProvider(store, factory).get(CastViewModel.class);
        ViewModelHolder.ourInstance = viewModel;
        Integer id = null;
        if (viewModel == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("ourInstance");
            throw null;
        }
        if (playlistName != null)
        {
            id = playlistName.id;
        }
        // A null playlist or a null id throws here, before the delete, so nothing is removed and
        // no toast appears.
        Intrinsics.checkNotNull(id);
        viewModel.deletePlayListNameById(id);
        // Example: a playlist named Road trip gives the toast "Road trip removed".
        AdConfig.showToast(videoListActivity, Intrinsics.stringPlus(playlistName.name, " removed"));
        // dialog may be null, and it is dismissed only when one is given.
        if (dialog != null)
        {
            dialog.dismiss();
        }
    }

    public final VideoListActivity activity;
    public final PlaylistName playlist;
}
