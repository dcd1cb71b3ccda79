/*
 * Combines a cursor transform for SqlEventStore with cast-state hooks for three activities,
 * selected by the constructor's owner and kind. The transform records every row of a query result
 * as a dropped event. The cast-state hook removes the chosen activity's introductory overlay and
 * posts a CastActionRunnable for its visible cast menu item onto the main looper. owner must have
 * the type the invoked method casts to; a mismatch throws ClassCastException.
 */
package app.ui.listeners;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import app.cast.ValueListener;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.IntroductoryOverlay;

import apps.casttv.screenmirroring.chromecast.activities.CastPhotoActivity;
import apps.casttv.screenmirroring.chromecast.activities.PhotoAlbumActivity;
import apps.casttv.screenmirroring.chromecast.activities.VideoListActivity;

import eventstore.SqlEventStore;
import metrics.DroppedEvent;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class CursorMenuListener implements ValueListener, SqlEventStore.Transform {
    /**
     * Used only by onValue: 0 photo cast, 1 photo album, anything else video list. It also fixes
     * the posted runnable's tag at 0, 1 or 2.
     */
    public final int kind;
    public final Object owner;

    public CursorMenuListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Walks the cursor from its current position to the end, reporting each row's int column 0 and
     * string column 1 to logDroppedEvent with cause MAX_RETRIES_REACHED. An empty cursor logs
     * nothing; a null cursor throws, since moveToNext is called on it unconditionally. Returns
     * null because the transform produces no value.
     */
    @Override
    public final Object apply(Object obj) {
        SqlEventStore owner = (SqlEventStore) this.owner;
        Cursor cursor = (Cursor) obj;
        // owner is checked before any row is read, so a null owner fails even for an empty cursor.
        Objects.requireNonNull(owner);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String name = cursor.getString(1);
            owner.logDroppedEvent(id, DroppedEvent.Cause.MAX_RETRIES_REACHED, name);
        }
        return null;
    }

    @Override
    public final void onValue(int castState) {
        switch (this.kind) {
            case 0:
                CastPhotoActivity castPhotoActivity = (CastPhotoActivity) this.owner;
                Intrinsics.checkNotNullParameter(castPhotoActivity, "this$0");
                // Every state except NO_DEVICES_AVAILABLE removes the overlay and may post work for
                // a visible cast button. NO_DEVICES_AVAILABLE does nothing.
                if (castState != CastState.NO_DEVICES_AVAILABLE) {
                    IntroductoryOverlay introOverlay = castPhotoActivity.introductoryOverlay;
                    if (introOverlay != null) {
                        introOverlay.remove();
                    }
                    MenuItem menuItem = castPhotoActivity.mediaRouteMenuItem;
                    if (menuItem != null) {
                        // A hidden item is treated as absent and nothing is posted.
                        if (!menuItem.isVisible()) {
                            menuItem = null;
                        }
                        if (menuItem != null) {
                            // post queues the runnable on the main looper, so it runs after this
                            // callback returns.
                            new Handler(Looper.getMainLooper()).post(new CastActionRunnable(castPhotoActivity, menuItem, 0));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                PhotoAlbumActivity photoAlbumActivity = (PhotoAlbumActivity) this.owner;
                Intrinsics.checkNotNullParameter(photoAlbumActivity, "this$0");
                if (castState != CastState.NO_DEVICES_AVAILABLE) {
                    IntroductoryOverlay introOverlay2 = photoAlbumActivity.introOverlay;
                    if (introOverlay2 != null) {
                        introOverlay2.remove();
                    }
                    MenuItem menuItem2 = photoAlbumActivity.mediaRouteMenuItem;
                    if (menuItem2 != null) {
                        if (!menuItem2.isVisible()) {
                            menuItem2 = null;
                        }
                        if (menuItem2 != null) {
                            // Same runnable class as the other branches; tag 1 tells the album
                            // screen apart.
                            new Handler(Looper.getMainLooper()).post(new CastActionRunnable(photoAlbumActivity, menuItem2, 1));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // Every kind other than 0 and 1 lands here and posts with tag 2.
                VideoListActivity videoListActivity = (VideoListActivity) this.owner;
                Intrinsics.checkNotNullParameter(videoListActivity, "this$0");
                if (castState != CastState.NO_DEVICES_AVAILABLE) {
                    IntroductoryOverlay introOverlay3 = videoListActivity.introductoryOverlay;
                    if (introOverlay3 != null) {
                        introOverlay3.remove();
                    }
                    MenuItem menuItem3 = videoListActivity.mediaRouteMenuItem;
                    if (menuItem3 != null) {
                        if (!menuItem3.isVisible()) {
                            menuItem3 = null;
                        }
                        if (menuItem3 != null) {
                            new Handler(Looper.getMainLooper()).post(new CastActionRunnable(videoListActivity, menuItem3, 2));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
