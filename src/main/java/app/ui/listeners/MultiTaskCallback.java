/*
 * Packs unrelated callbacks behind one owner object. They start an SQLite transaction, clear
 * dropped-event records and stamp the upload time, decode batch rows, refresh the playlist screen
 * from observed data, clear an overlay reference, leave the splash, copy an async outcome into a
 * ResultSource, and forward config fetch errors to RemoteConfigManager. Each method casts owner to
 * its own expected type, so the owner chosen at construction decides which methods can run without
 * a ClassCastException.
 */
package app.ui.listeners;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.lifecycle.Observer;

import app.pellavik.ads.ActivityCallback;
import app.castlist.PlaylistAdapter;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import app.pellavik.binding.ViewStateHolder;
import utils.AdConfig;
import eventstore.SqlEventStore;
import functional.Mapper;
import kotlin.collections.CollectionsKt;
import local.BatchStore;
import remotecfg.ConfigFetcher;
import tasks.AsyncResult;
import tasks.FailureHandler;
import tasks.ResultContinuation;
import tasks.ResultSource;

import apps.casttv.screenmirroring.chromecast.activities.PlaylistActivity;
import apps.casttv.screenmirroring.chromecast.activities.TvBrandsActivity;
import apps.pellavik.screenmirroring.chromecast.admanager.AppOpenManager;

import com.google.firebase.perf.config.RemoteConfigManager;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind matters only in apply and run: in apply 4 clears dropped-event records, and any other value
 * decodes a batch row; run acts only for 2. The other methods depend only on owner's type.
 */
public final class MultiTaskCallback implements Runnable, Observer, IntroductoryOverlay.OnOverlayDismissedListener, AppOpenManager.ShowCallback, SqlEventStore.Step, SqlEventStore.Transform, ResultContinuation, Mapper, FailureHandler, ConfigFetcher.ErrorListener {
    public final int kind;
    public final Object owner;

    public MultiTaskCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Only opens the transaction; committing or ending it is left to later steps. Returns null
     * since the step has no value.
     */
    @Override
    public final Object beginDbTransaction() {
        SQLiteDatabase database = (SQLiteDatabase) this.owner;
        database.beginTransaction();
        return null;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 4:
                SqlEventStore owner = (SqlEventStore) this.owner;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                Objects.requireNonNull(owner);
                // Every row of log_event_dropped is deleted. Then the current time from owner's
                // clock is concatenated into the update, e.g. a clock reading of 1000 writes
                // last_metrics_upload_ms=1000.
                database.compileStatement("DELETE FROM log_event_dropped").execute();
                database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + owner.clock.getTime()).execute();
                return null;
            default:
                BatchStore batchStore = (BatchStore) this.owner;
                Cursor cursor = (Cursor) obj;
                Objects.requireNonNull(batchStore);
                // The cursor must already sit on a row; column 0 is read as int and column 1 as
                // blob for decodeBatch.
                return batchStore.decodeBatch(cursor.getInt(0), cursor.getBlob(1));
        }
    }

    @Override
    public final void onChanged(Object obj) {
        PlaylistActivity activity = (PlaylistActivity) this.owner;
        List playlist = (List) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(playlist, "playlist");
        // A non-empty list is copied into the cache, hides the empty label and replaces the
        // adapter's items. An empty list shows the label and empties the adapter (its last row
        // was just removed), leaving the cache as it was.
        if (!playlist.isEmpty()) {
            // toList copies, so later changes to the observed list don't reach
            // AdConfig.playlistItems.
            AdConfig.playlistItems = CollectionsKt.toList(playlist);
            ViewStateHolder binding = activity.binding;
            // A binding that is not yet set throws an uninitialized-property exception instead of
            // updating the screen.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view = (View) binding.labelView;
            Intrinsics.checkNotNullExpressionValue(view, "binding.txtNoData");
            view.setVisibility(View.GONE);
            PlaylistAdapter playlistAdapter = activity.playlistAdapter;
            if (playlistAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playlistAdapter");
                throw null;
            }
            // The adapter keeps the observed list itself, not the copy, and notifyDataSetChanged
            // redraws all rows.
            playlistAdapter.items = playlist;
            playlistAdapter.notifyDataSetChanged();
            return;
        }
        ViewStateHolder binding = activity.binding;
        if (binding != null) {
            View view = (View) binding.labelView;
            Intrinsics.checkNotNullExpressionValue(view, "binding.txtNoData");
            view.setVisibility(View.VISIBLE);
            activity.playlistAdapter.items = playlist;
            activity.playlistAdapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Clears TvBrandsActivity's overlay reference; the overlay object itself is untouched.
     */
    @Override
    public final void onOverlayDismissed() {
        TvBrandsActivity activity = (TvBrandsActivity) this.owner;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.introOverlay = null;
    }

    /**
     * A null owner is allowed and makes this a no-op.
     */
    @Override
    public final void stopHandle() {
        ActivityCallback activityCallback = (ActivityCallback) this.owner;
        if (activityCallback != null) {
            activityCallback.navigateFromSplash();
        }
    }

    /** Kind 2 is the splash's timed continuation (CastMenuRunnable runs it): as stopHandle. */
    @Override
    public final void run() {
        if (this.kind == 2) {
            stopHandle();
        }
    }

    /**
     * Copies a finished result into owner: success sets its value, and failure sets its exception.
     * A failed result without an exception makes requireNonNull throw NullPointerException instead
     * of setting a failure.
     */
    @Override
    public final Object onTaskComplete(AsyncResult result) {
        ResultSource owner = (ResultSource) this.owner;
        if (result.succeeded()) {
            owner.setValue(result.result());
            return null;
        }
        Exception failure = result.failure();
        Objects.requireNonNull(failure);
        owner.setFailure(failure);
        return null;
    }

    @Override
    public final void onFailure(Exception exc) {
        RemoteConfigManager.b((RemoteConfigManager) this.owner, exc);
    }
}
