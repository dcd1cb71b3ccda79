/*
 * Second step of adding a video to a playlist: told whether the video is already there, it either
 * warns with a toast or inserts a new playlist row. The row is built from the video's path,
 * duration and mime type, and after the insert AddedToPlaylistCallback confirms and closes the
 * sheet.
 */
package app.ui.listeners;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import app.cast.data.BoolCallback;
import app.cast.data.CastViewModel;
import app.cast.data.Playlist;
import app.cast.data.PlaylistName;
import app.cast.data.ViewModelFactory;
import apps.casttv.screenmirroring.chromecast.activities.VideoListActivity;
import apps.casttv.screenmirroring.chromecast.model.CastVideo;

import app.cast.state.ViewModelHolder;
import utils.AdConfig;

/** Adds the video to the chosen playlist unless it is already there. */
public final class VideoAddCallback implements BoolCallback {
    private final VideoListActivity activity;
    private final PlaylistName playlist;
    private final int playlistId;
    private final CastVideo video;

    public VideoAddCallback(VideoListActivity activity, PlaylistName playlist, int playlistId, CastVideo video) {
        this.activity = activity;
        this.playlist = playlist;
        this.playlistId = playlistId;
        this.video = video;
    }

    @Override
    public void onResult(boolean exists) {
        if (exists) {
            AdConfig.showToast(activity, "this file is already exists in " + playlist.name);
        } else {
            // Null goes in as the first value, and the row is tagged "video" under the chosen
            // playlistId.
            Playlist entry = new Playlist(null, playlistId, video.getPath(), video.getDuration(), video.getMimeType(), "video");
            VideoListActivity owner = activity;

            Application application = owner.getApplication();
            ViewModelFactory viewModelFactory = new ViewModelFactory(application);

            // Obtain the view model through its provider
            ViewModelProvider viewModelProvider = new ViewModelProvider(owner.getViewModelStore(), viewModelFactory);
            // Going through the activity's ViewModelStore returns the CastViewModel already held
            // there, if any, and the result is also stored in ViewModelHolder.
            CastViewModel castViewModel = viewModelProvider.get(CastViewModel.class);
            ViewModelHolder.ourInstance = castViewModel;

            // Call the insertPlayList method on the ViewModel instance
            castViewModel.insertPlayList(entry, new AddedToPlaylistCallback(owner, playlist));
        }
    }
}
