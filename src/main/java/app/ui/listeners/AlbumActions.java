/*
 * Ad callbacks for the audio album screen. When an ad closes, it opens the audio list for the
 * chosen album, passing the album's bucket id and name as extras. When an ad opens, it reports
 * this to AdConfig.onAdOpened.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;

import app.ads.AdListener;
import utils.AdConfig;
import apps.casttv.screenmirroring.chromecast.activities.AudioAlbumActivity;
import apps.casttv.screenmirroring.chromecast.activities.AudioListActivity;
import apps.casttv.screenmirroring.chromecast.model.AudioAlbum;

public final class AlbumActions implements AdListener {

    public final AudioAlbumActivity activity;

    public final AudioAlbum album;

    public AlbumActions(AudioAlbumActivity activity, AudioAlbum album) {
        this.activity = activity;
        this.album = album;
    }

    @Override
    public void onClosed() {
        Intent intent = new Intent(this.activity, AudioListActivity.class);
        AudioAlbum album = this.album;
        Activity activity = this.activity;
        // The list to open is described only by these two extras, so their keys must stay in step
        // with whatever reads them.
        intent.putExtra("bucketId", album.getBucketId());
        intent.putExtra("bucketName", album.getBucketName());
        activity.startActivity(intent);
    }

    @Override
    public void onOpened() {
        AdConfig.onAdOpened(this.activity);
    }
}
