package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;

import utils.AdConfig;

import apps.casttv.screenmirroring.chromecast.activities.VideoAlbumActivity;
import apps.casttv.screenmirroring.chromecast.activities.VideoListActivity;
import apps.pellavik.screenmirroring.chromecast.model.VideoAlbum;

/**
 * Ad listener that opens the chosen album's video list once the ad closes.
 */
public final class AlbumNavigationListener
    implements app.ads.AdListener
{

    public AlbumNavigationListener(VideoAlbumActivity activity, VideoAlbum album)
    {
        this.activity = activity;
        this.album = album;
    }

    @Override
    public void onClosed()
    {
        Intent intent = new Intent(activity, VideoListActivity.class);
        VideoAlbum album = this.album;
        Activity activity = this.activity;
        // The album reaches VideoListActivity only through the bucketId and bucketName extras.
        intent.putExtra("bucketId", album.getBucketId());
        intent.putExtra("bucketName", album.getBucketName());
        activity.startActivity(intent);
    }

    @Override
    public void onOpened()
    {
        // Opening only notifies AdConfig. Navigation waits for onClosed.
        AdConfig.onAdOpened(activity);
    }

    public final VideoAlbumActivity activity;
    public final VideoAlbum album;
}
