/*
 * Dispatches several unrelated callbacks through one class, with the constructor's owner object
 * and kind deciding what each call does. On a cast-state change it removes the matching activity's
 * introductory overlay and, when the cast menu item is shown, posts a task for that item onto the
 * main looper. On overlay dismissal it clears the activity's overlay reference. The remaining
 * methods decode a cursor row into an overlay through a SqlOverlayCache, wrap owner in a completed
 * result, release a CountDownLatch, or hand a Boolean to RemoteConfigManager. Every method casts
 * owner to its own expected type, so an instance works only for the methods matching what it was
 * built with, and a mismatch fails with ClassCastException.
 */
package app.ui.listeners;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import app.cast.ValueListener;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.IntroductoryOverlay;

import apps.casttv.screenmirroring.chromecast.activities.AudioListActivity;
import apps.casttv.screenmirroring.chromecast.activities.CastPlaylistActivity;
import apps.casttv.screenmirroring.chromecast.activities.CastVideoActivity;
import apps.casttv.screenmirroring.chromecast.activities.HelpActivity;
import apps.casttv.screenmirroring.chromecast.activities.PhotoListActivity;
import apps.casttv.screenmirroring.chromecast.activities.PlaylistNameActivity;

import asserts.Checks;
import configstore.ConfigSnapshot;
import functional.Mapper;
import local.SqlOverlayCache;
import proto.WriteMessage;
import protobuf.MalformedDataException;
import tasks.AsyncResult;
import tasks.AsyncResults;
import tasks.ResultContinuation;
import tasks.SuccessChain;
import tasks.SuccessHandler;

import com.google.firebase.perf.config.RemoteConfigManager;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityListener implements ValueListener, IntroductoryOverlay.OnOverlayDismissedListener, ResultContinuation, Mapper, SuccessHandler, SuccessChain {
    /**
     * Chooses the branch in onValue (0, 1, 2, anything else) and in onOverlayDismissed (4,
     * anything else); the other methods ignore it.
     */
    public final int kind;
    /**
     * Target of every callback, stored untyped; its runtime type must be the one the invoked
     * method casts to.
     */
    public final Object owner;

    public ActivityListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Reads column 0 of the current cursor row as a serialized WriteMessage and decodes it with
     * owner's remote serializer. A null cursor yields null; a malformed blob is reported through
     * Checks.fail, and the method then never returns normally.
     */
    @Override
    public final Object apply(Object obj) {
        SqlOverlayCache owner = (SqlOverlayCache) this.owner;
        Cursor cursor = (Cursor) obj;
        // owner is checked before the cursor, so a null owner throws even when the cursor is null.
        Objects.requireNonNull(owner);
        if (cursor == null) {
            return null;
        }
        try {
            return owner.serializer.remoteSerializer.decodeOverlay(WriteMessage.parseFrom(cursor.getBlob(0)));
        } catch (MalformedDataException e) {
            Checks.fail("Overlay failed to parse: %s", e);
            throw null;
        }
    }

    /**
     * kind 4 clears PhotoListActivity's overlay field, and any other kind treats owner as a
     * PlaylistNameActivity. Only the reference is cleared; the overlay object itself is not
     * touched.
     */
    @Override
    public final void onOverlayDismissed() {
        switch (this.kind) {
            case 4:
                PhotoListActivity photoListActivity = (PhotoListActivity) this.owner;
                Intrinsics.checkNotNullParameter(photoListActivity, "this$0");
                photoListActivity.introOverlay = null;
                return;
            default:
                PlaylistNameActivity playlistNameActivity = (PlaylistNameActivity) this.owner;
                Intrinsics.checkNotNullParameter(playlistNameActivity, "this$0");
                playlistNameActivity.introductoryOverlay = null;
                return;
        }
    }

    /**
     * kind picks the activity: 0 audio list, 1 cast playlist, 2 cast video, anything else help.
     * Each branch runs the same steps on its own activity's fields and differs only in the
     * runnable class and tag it posts.
     */
    @Override
    public final void onValue(int castState) {
        switch (this.kind) {
            case 0:
                AudioListActivity audioListActivity = (AudioListActivity) this.owner;
                Intrinsics.checkNotNullParameter(audioListActivity, "this$0");
                // Every state except NO_DEVICES_AVAILABLE removes the overlay and schedules work
                // for the cast button. NO_DEVICES_AVAILABLE leaves both untouched.
                if (castState != CastState.NO_DEVICES_AVAILABLE) {
                    IntroductoryOverlay introOverlay = audioListActivity.introOverlay;
                    if (introOverlay != null) {
                        introOverlay.remove();
                    }
                    MenuItem menuItem = audioListActivity.mediaRouteMenuItem;
                    if (menuItem != null) {
                        // A hidden item counts as absent, so nothing is posted for it.
                        if (!menuItem.isVisible()) {
                            menuItem = null;
                        }
                        if (menuItem != null) {
                            // post always queues, so the runnable runs on the main thread after
                            // this callback has returned, even when the callback already runs
                            // there.
                            new Handler(Looper.getMainLooper()).post(new CastTaskRunnable(audioListActivity, menuItem, 0));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                CastPlaylistActivity castPlaylistActivity = (CastPlaylistActivity) this.owner;
                Intrinsics.checkNotNullParameter(castPlaylistActivity, "this$0");
                if (castState != CastState.NO_DEVICES_AVAILABLE) {
                    IntroductoryOverlay introOverlay2 = castPlaylistActivity.introOverlay;
                    if (introOverlay2 != null) {
                        introOverlay2.remove();
                    }
                    MenuItem menuItem2 = castPlaylistActivity.mediaRouteMenuItem;
                    if (menuItem2 != null) {
                        if (!menuItem2.isVisible()) {
                            menuItem2 = null;
                        }
                        if (menuItem2 != null) {
                            // Same runnable class as case 0, told apart by tag 1.
                            new Handler(Looper.getMainLooper()).post(new CastTaskRunnable(castPlaylistActivity, menuItem2, 1));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                CastVideoActivity castVideoActivity = (CastVideoActivity) this.owner;
                Intrinsics.checkNotNullParameter(castVideoActivity, "this$0");
                if (castState != CastState.NO_DEVICES_AVAILABLE) {
                    IntroductoryOverlay introOverlay3 = castVideoActivity.introOverlay;
                    if (introOverlay3 != null) {
                        introOverlay3.remove();
                    }
                    MenuItem menuItem3 = castVideoActivity.mediaRouteMenuItem;
                    if (menuItem3 != null) {
                        if (!menuItem3.isVisible()) {
                            menuItem3 = null;
                        }
                        if (menuItem3 != null) {
                            // Video screens get CastVideoRunnable rather than CastTaskRunnable.
                            new Handler(Looper.getMainLooper()).post(new CastVideoRunnable(castVideoActivity, menuItem3, 0));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                HelpActivity helpActivity = (HelpActivity) this.owner;
                Intrinsics.checkNotNullParameter(helpActivity, "this$0");
                if (castState != CastState.NO_DEVICES_AVAILABLE) {
                    IntroductoryOverlay introOverlay4 = helpActivity.introOverlay;
                    if (introOverlay4 != null) {
                        introOverlay4.remove();
                    }
                    MenuItem menuItem4 = helpActivity.mediaRouteMenuItem;
                    if (menuItem4 != null) {
                        if (!menuItem4.isVisible()) {
                            menuItem4 = null;
                        }
                        if (menuItem4 != null) {
                            // HelpActivity is the fallback for every kind other than 0, 1 and 2.
                            new Handler(Looper.getMainLooper()).post(new ActionRunnable(helpActivity, menuItem4, 0));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Ignores the incoming ConfigSnapshot and returns an already-completed result holding owner
     * itself.
     */
    @Override
    public final AsyncResult loadConfig(Object obj) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 owner = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.owner;
        ConfigSnapshot config = (ConfigSnapshot) obj;
        return AsyncResults.completed(owner);
    }

    /**
     * Counts down whether the task succeeded or failed, so a thread waiting on the latch is
     * released either way; the result itself is not read.
     */
    @Override
    public final Object onTaskComplete(AsyncResult result) {
        CountDownLatch countDownLatch = (CountDownLatch) this.owner;
        countDownLatch.countDown();
        return null;
    }

    /**
     * Passes owner and the result, cast to Boolean, to RemoteConfigManager.a; a non-Boolean result
     * fails the cast.
     */
    @Override
    public final void onSetResult(Object obj) {
        RemoteConfigManager.a((RemoteConfigManager) this.owner, (Boolean) obj);
    }
}
