package app.ui.listeners;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import app.cast.IntroOverlay;
import app.cast.ValueListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;

import apps.casttv.screenmirroring.chromecast.activities.AudioListActivity;
import apps.casttv.screenmirroring.chromecast.activities.CastPlaylistActivity;
import apps.casttv.screenmirroring.chromecast.activities.CastVideoActivity;
import apps.casttv.screenmirroring.chromecast.activities.HelpActivity;
import apps.casttv.screenmirroring.chromecast.activities.PhotoListActivity;
import apps.casttv.screenmirroring.chromecast.activities.PlaylistNameActivity;

import asserts.Checks;
import configstore.ConfigSnapshot;
import executors.BackgroundExecutors;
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
import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener type serves several callback interfaces. kind only picks the branch in onDismiss
 * and onValue; the other methods ignore it and depend only on owner being of the type they cast
 * to, otherwise a ClassCastException is thrown.
 */
public final class ActivityListener implements ValueListener, IntroductoryOverlay.OnOverlayDismissedListener, ResultContinuation, Mapper, SuccessHandler, SuccessChain {
    public final int kind;
    public final Object owner;

    /**
     * kind is fixed here. onDismiss treats 4 as PhotoListActivity and any other value as
     * PlaylistNameActivity. onValue treats 0, 1 and 2 as AudioListActivity, CastPlaylistActivity
     * and CastVideoActivity, and any other value as HelpActivity.
     */
    public ActivityListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        SqlOverlayCache owner = (SqlOverlayCache) this.owner;
        Cursor cursor = (Cursor) obj;
        Objects.requireNonNull(owner);
        // A null cursor gives a null result instead of an overlay, so callers must accept null.
        if (cursor == null) {
            return null;
        }
        try {
            // Column 0 must hold the serialized WriteMessage bytes. A parse failure goes to
            // Checks.fail and never returns a value.
            return owner.serializer.remoteSerializer.decodeOverlay(WriteMessage.parseFrom(cursor.getBlob(0)));
        } catch (MalformedDataException e) {
            Checks.fail("Overlay failed to parse: %s", e);
            throw null;
        }
    }

    @Override
    public final void onOverlayDismissed() {
        switch (this.kind) {
            case 4:
                PhotoListActivity owner = (PhotoListActivity) this.owner;
                int defaultValue = PhotoListActivity.defaultValue;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.introOverlay = null;
                return;
            default:
                PlaylistNameActivity owner2 = (PlaylistNameActivity) this.owner;
                int defaultIndex = PlaylistNameActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                owner2.introductoryOverlay = null;
                return;
        }
    }

    @Override
    public final void onValue(int i) {
        switch (this.kind) {
            case 0:
                AudioListActivity owner = (AudioListActivity) this.owner;
                int defaultPosition = AudioListActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Every value except 1 removes the overlay and schedules work for the cast button.
                // A value of 1 leaves both untouched.
                if (i != 1) {
                    IntroductoryOverlay introOverlay = owner.introOverlay;
                    if (introOverlay != null) {
                        introOverlay.remove();
                    }
                    MenuItem menuItem = owner.mediaRouteMenuItem;
                    // Only a menu item that exists and is currently visible gets the posted work.
                    // A hidden or absent item is skipped.
                    if (menuItem != null) {
                        if (!menuItem.isVisible()) {
                            menuItem = null;
                        }
                        if (menuItem != null) {
                            // Posting to the main looper runs the work on a later main-thread
                            // turn, after this callback has returned, whatever thread this is
                            // called on.
                            new Handler(Looper.getMainLooper()).post(new CastTaskRunnable(owner, menuItem, 0));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                CastPlaylistActivity owner2 = (CastPlaylistActivity) this.owner;
                int defaultIndex1 = CastPlaylistActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                if (i != 1) {
                    IntroductoryOverlay introOverlay2 = owner2.introOverlay;
                    if (introOverlay2 != null) {
                        introOverlay2.remove();
                    }
                    MenuItem menuItem2 = owner2.mediaRouteMenuItem;
                    if (menuItem2 != null) {
                        if (!menuItem2.isVisible()) {
                            menuItem2 = null;
                        }
                        if (menuItem2 != null) {
                            new Handler(Looper.getMainLooper()).post(new CastTaskRunnable(owner2, menuItem2, 1));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                CastVideoActivity owner3 = (CastVideoActivity) this.owner;
                int defaultIndex = CastVideoActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(owner3, "this$0");
                if (i != 1) {
                    IntroductoryOverlay introOverlay3 = owner3.introOverlay;
                    if (introOverlay3 != null) {
                        introOverlay3.remove();
                    }
                    MenuItem menuItem3 = owner3.mediaRouteMenuItem;
                    if (menuItem3 != null) {
                        if (!menuItem3.isVisible()) {
                            menuItem3 = null;
                        }
                        if (menuItem3 != null) {
                            new Handler(Looper.getMainLooper()).post(new CastVideoRunnable(owner3, menuItem3, 0));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                HelpActivity owner4 = (HelpActivity) this.owner;
                int defaultValue2 = HelpActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(owner4, "this$0");
                if (i != 1) {
                    IntroductoryOverlay introOverlay4 = owner4.introOverlay;
                    if (introOverlay4 != null) {
                        introOverlay4.remove();
                    }
                    MenuItem menuItem4 = owner4.mediaRouteMenuItem;
                    if (menuItem4 != null) {
                        if (!menuItem4.isVisible()) {
                            menuItem4 = null;
                        }
                        if (menuItem4 != null) {
                            new Handler(Looper.getMainLooper()).post(new ActionRunnable(owner4, menuItem4, 0));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final AsyncResult loadConfig(Object obj) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 owner = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.owner;
        ConfigSnapshot config = (ConfigSnapshot) obj;
        int[] table = com.google.firebase.remoteconfig.internal.a_2.j;
        // Always returns an already completed result holding the owner, whatever snapshot is
        // passed in.
        return AsyncResults.completed(owner);
    }

    @Override
    public final Object onTaskComplete(AsyncResult result) {
        CountDownLatch countDownLatch = (CountDownLatch) this.owner;
        ExecutorService executorService = BackgroundExecutors.SHARED_EXECUTOR;
        // Counts down whether the result succeeded or failed, so a waiting thread is released in
        // both cases.
        countDownLatch.countDown();
        return null;
    }

    @Override
    public final void onSetResult(Object obj) {
        // owner must be a RemoteConfigManager and obj a Boolean.
        RemoteConfigManager.a((RemoteConfigManager) this.owner, (Boolean) obj);
    }
}
