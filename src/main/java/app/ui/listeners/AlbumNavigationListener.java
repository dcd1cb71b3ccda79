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

    public AlbumNavigationListener(VideoAlbumActivity videoalbumactivity, VideoAlbum videoalbum)
    {
        a = videoalbumactivity;
        b = videoalbum;
    }

    @Override
    public void onClosed()
    {
        Intent intent = new Intent(a, VideoListActivity.class);
        VideoAlbum videoalbum = b;
        Activity activity = a;
        // The album reaches VideoListActivity only through the bucketId and bucketName extras.
        intent.putExtra("bucketId", videoalbum.getBucketId());
        intent.putExtra("bucketName", videoalbum.getBucketName());
        activity.startActivity(intent);
    }

    @Override
    public void onOpened()
    {
        // Opening only notifies AdConfig. Navigation waits for onClosed.
        AdConfig.onAdOpened(a);
    }

    public final VideoAlbumActivity a;
    public final VideoAlbum b;
}
