/*
 * Gathers several unrelated callbacks behind one untyped field, each method casting it to its own
 * type. These are activity-result, overlay and cast-state hooks for three activities, an auth hook
 * that installs a token provider, an index backfill pass, and a supplier that runs an event-store
 * task. The backfill pass visits collections in the order the index manager hands them out and
 * indexes up to 50 documents in total per call. It saves each collection's new offset so the next
 * call resumes after it. Calling a method on an instance whose field has another type throws
 * ClassCastException.
 */
package app.ui.listeners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import app.cast.ValueListener;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.IntroductoryOverlay;

import apps.casttv.screenmirroring.chromecast.activities.AudioListActivity;
import apps.casttv.screenmirroring.chromecast.activities.PlaylistActivity;
import apps.casttv.screenmirroring.chromecast.activities.VideoAlbumActivity;

import auth.AccountUser;
import auth.TokenCredentials;
import authapi.AuthTokenProvider;
import collection.SortedMapView;
import deferred.DeferredValue;
import deferred.ValueProvider;
import eventstore.EventStoreTask;
import functional.ValueSink;
import functional.ValueSupplier;
import local.CollectionBackfill;
import local.LocalDocuments;
import logging.DebugLog;
import model.DocumentId;
import model.FieldIndexInfo;
import model.StoredDocument;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import sync.LockGuard;

import java.util.HashSet;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class IndexBackfiller implements IntroductoryOverlay.OnOverlayDismissedListener, ActivityResultCallback, ValueListener, LockGuard.Section, DeferredValue.ReadyHandler, ValueSupplier {
    /**
     * Despite its name, holds whatever object the invoked method needs: an activity,
     * TokenCredentials, CollectionBackfill or EventStoreTask.
     */
    public final Object activity;

    public IndexBackfiller(Object activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object obj) {
        PlaylistActivity activity = (PlaylistActivity) this.activity;
        ActivityResult result = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only a confirmed result opens the cast playlist; a cancelled
        // one does nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.openCastPlaylist(true);
        }
    }

    /**
     * Only clears the reference on AudioListActivity; the overlay itself is left as is.
     */
    @Override
    public void onOverlayDismissed() {
        AudioListActivity activity = (AudioListActivity) this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.introOverlay = null;
    }

    /**
     * Anything but NO_DEVICES_AVAILABLE removes the overlay, and a visible cast menu item gets a
     * TaskRunnable posted to the main looper, which runs after this returns.
     */
    @Override
    public void onValue(int castState) {
        VideoAlbumActivity activity = (VideoAlbumActivity) this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (castState != CastState.NO_DEVICES_AVAILABLE) {
            IntroductoryOverlay introOverlay = activity.introductoryOverlay;
            if (introOverlay != null) {
                introOverlay.remove();
            }
            MenuItem menuItem = activity.mediaRouteMenuItem;
            if (menuItem != null) {
                if (!menuItem.isVisible()) {
                    menuItem = null;
                }
                if (menuItem != null) {
                    new Handler(Looper.getMainLooper()).post(new TaskRunnable(activity, menuItem, 0));
                }
            }
        }
    }

    /**
     * Holds the credentials' lock for the whole sequence: it swaps in the new provider, bumps
     * tokenCounter, notifies the change listener with the current user and finally registers the
     * token listener. The inner synchronized takes the same lock again, which Java allows without
     * blocking.
     */
    @Override
    public void onSessionReady(ValueProvider provider) {
        TokenCredentials credentials = (TokenCredentials) this.activity;
        synchronized (credentials) {
            credentials.authProvider = (AuthTokenProvider) provider.get();
            synchronized (credentials) {
                credentials.tokenCounter++;
                ValueSink<AccountUser> changeListener = credentials.changeListener;
                if (changeListener != null) {
                    changeListener.accept(credentials.currentUser());
                }
            }
            credentials.authProvider.addTokenListener(credentials.tokenListener);
        }
    }

    @Override
    public final Object get() {
        CollectionBackfill backfiller = (CollectionBackfill) this.activity;
        LocalDocuments dao = backfiller.documentsView;
        HashSet processed = new HashSet();
        int remaining = 50;
        while (remaining > 0) {
            String lastProcessed = backfiller.indexManager.nextCollectionToUpdate();
            // Stops when no collection is pending or the manager offers one already handled in
            // this call, so a single call never revisits a collection.
            if (lastProcessed == null || processed.contains(lastProcessed)) {
                break;
            }
            DebugLog.write(1, "IndexBackfiller", "Processing collection: %s", lastProcessed);
            // Start from the smallest offset among the collection's indexes
            FieldIndexInfo.Offset lastMax = null;
            for (FieldIndexInfo fieldIndex : backfiller.indexManager.fieldIndexes(lastProcessed)) {
                if (lastMax != null && fieldIndex.indexState().offset().compareTo(lastMax) >= 0) {
                    continue;
                }
                lastMax = fieldIndex.indexState().offset();
            }
            // A collection without field indexes starts from Offset.NONE.
            if (lastMax == null) {
                lastMax = FieldIndexInfo.Offset.NONE;
            }
            // Reads at most remaining documents past the offset and overlays local changes before
            // indexing. For example, the limit is 20 when an earlier collection in this call used
            // 30.
            SortedMapView<DocumentId, StoredDocument> results = dao.applyLocalChanges(dao.remoteDocuments.readCollection(lastProcessed, lastMax, remaining), new HashSet());
            backfiller.indexManager.updateEntries(results);
            // An empty read means the collection is caught up, so its offset jumps to the cache's
            // latest read time; otherwise it moves to the largest offset among the documents just
            // indexed.
            if (results.isEmpty()) {
                lastMax = FieldIndexInfo.Offset.fromReadTime(backfiller.documentCache.latestReadTime());
            } else {
                for (Map.Entry<DocumentId, StoredDocument> entry : results) {
                    FieldIndexInfo.Offset offset = FieldIndexInfo.Offset.fromDocument(entry.getValue());
                    if (offset.compareTo(lastMax) > 0) {
                        lastMax = offset;
                    }
                }
            }
            backfiller.indexManager.updateOffset(lastProcessed, lastMax);
            remaining -= results.size();
            processed.add(lastProcessed);
        }
        // Boxed count of documents indexed in this call, e.g. 30 plus 20 across two collections
        // gives 50.
        return 50 - remaining;
    }

    /**
     * Runs the EventStoreTask and returns its result unchanged.
     */
    @Override
    public final Object readValue() {
        return ((EventStoreTask) this.activity).execute();
    }
}
