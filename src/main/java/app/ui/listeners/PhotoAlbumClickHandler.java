/*
 * When the ad closes, opens the photo list for the chosen album, passing its bucket id and name as
 * extras; when the ad opens, it reports this to AdConfig.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;

import app.ads.AdListener;

import apps.casttv.screenmirroring.chromecast.activities.PhotoAlbumActivity;
import apps.casttv.screenmirroring.chromecast.activities.PhotoListActivity;
import apps.pellavik.screenmirroring.chromecast.model.PhotoAlbum;

import utils.AdConfig;

public final class PhotoAlbumClickHandler implements AdListener {
    public final PhotoAlbumActivity activity;
    public final PhotoAlbum album;

    @Override // app.ads.AdListener
    public void onClosed() {
        PhotoAlbum photoAlbum = this.album;
        Activity activity = this.activity;
        Intent intent = new Intent(activity, PhotoListActivity.class);
        // PhotoListActivity receives the album through these two extra keys.
        intent.putExtra("bucketId", photoAlbum.getBucketId());
        intent.putExtra("bucketName", photoAlbum.getBucketName());
        // The list opens only after the ad closes, from this callback.
        activity.startActivity(intent);
    }

    @Override // app.ads.AdListener
    public void onOpened() {
        AdConfig.onAdOpened(this.activity);
    }

    public PhotoAlbumClickHandler(PhotoAlbumActivity photoAlbumActivity, PhotoAlbum photoAlbum) {
        this.activity = photoAlbumActivity;
        this.album = photoAlbum;
    }
}
