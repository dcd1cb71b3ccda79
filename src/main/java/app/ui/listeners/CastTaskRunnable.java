/*
 * Runs one action picked by `kind` on the `owner` and `payload` given to the constructor. Kinds 0
 * and 1 anchor a "Cast to TV" intro overlay to a menu item, keep it on the activity and show it.
 * Every other kind handles a credential change for a Firestore client. When the user changes,
 * pending-write waits fail, the local store is rebuilt on the new user's index, mutation queue and
 * overlay cache, and changes are emitted for every document key named by batches of either user.
 * In all cases network streams restart if the network is enabled.
 */
package app.ui.listeners;

import android.view.MenuItem;

import app.pellavik.ads.ActivityCallback;
import actions.StoreRunnable;
import auth.User;
import app.cast.IntroOverlay;
import kotlin.jvm.internal.Intrinsics;
import collection.KeySet;
import core.FirestoreClient;
import core.SyncEngine;
import diagnostics.Assert;
import jobs.MultiRunnable;
import local.Backfiller;
import local.IndexManager;
import local.LocalDocumentsView;
import local.LocalStore;
import local.QueryEngine;
import local.RemoteDocumentCache;
import logging.Logger;
import model.DocumentKey;
import mutation.Mutation;
import mutation.MutationBatch;
import remote.RemoteStore;
import tasks.TaskSource;

import apps.casttv.screenmirroring.chromecast.activities.AudioListActivity;
import apps.casttv.screenmirroring.chromecast.activities.CastPlaylistActivity;

import com.google.firebase.firestore.FirebaseFirestoreException;


import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CastTaskRunnable implements Runnable {
    /**
     * 0 and 1 show intro overlays; any other value, such as 2, treats `owner` as a FirestoreClient
     * and `payload` as the new User.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    @Override // java.lang.Runnable
    public final void run() {

        switch (kind) {
            case 0:
                AudioListActivity audioListActivity = (AudioListActivity) owner;
                MenuItem menuItem = (MenuItem) payload;
                Intrinsics.checkNotNullParameter(audioListActivity, "this$0");
                Intrinsics.checkNotNullParameter(menuItem, "$this_apply");
                IntroOverlay.Builder builder = new IntroOverlay.Builder(audioListActivity, menuItem);
                builder.title = "Cast to TV";
                builder.singleTime = true;
                // The audio list screen dismisses through IndexBackfiller, and the playlist screen
                // below through ActivityCallback kind 3.
                builder.dismissListener = new IndexBackfiller(audioListActivity);
                (audioListActivity.introOverlay = builder.build()).show();
                return;
            case 1:
                CastPlaylistActivity castPlaylistActivity = (CastPlaylistActivity) owner;
                MenuItem menuItem2 = (MenuItem) payload;
                Intrinsics.checkNotNullParameter(castPlaylistActivity, "this$0");
                Intrinsics.checkNotNullParameter(menuItem2, "$this_apply");
                IntroOverlay.Builder builder2 = new IntroOverlay.Builder(castPlaylistActivity, menuItem2);
                builder2.title = "Cast to TV";
                builder2.singleTime = true;
                builder2.dismissListener = new ActivityCallback(castPlaylistActivity, 3);
                (castPlaylistActivity.introOverlay = builder2.build()).show();
                return;
            default:
                FirestoreClient client = (FirestoreClient) owner;
                User user = (User) payload;
                // The sync engine must exist before a credential change is handled, since every
                // later step reads it.
                boolean initialized = client.syncEngine != null;
                Assert.hardAssert(initialized, "SyncEngine not yet initialized");
                Logger.log(1, "FirestoreClient", "Credential changed. Current user: %s", user.uid);
                SyncEngine syncEngine = client.syncEngine;

                // The comparison uses equals against the previous user, and the new user is stored
                // either way; an unchanged user skips the rebuild below but still reaches the
                // stream restart.
                boolean userChanged = !syncEngine.currentUser.equals(user);
                syncEngine.currentUser = user;
                if (userChanged) {
                    // pending write waits of the previous user can no longer complete
                    Iterator<Map.Entry<Integer, List<TaskSource<Void>>>> it = syncEngine.pendingWritesCallbacks.entrySet().iterator();
                    while (it.hasNext()) {
                        for (TaskSource<Void> taskSource : it.next().getValue()) {
                            taskSource.task.setException(new FirebaseFirestoreException("'waitForPendingWrites' task is cancelled due to User change.", FirebaseFirestoreException.Code.CANCELLED));
                        }
                    }
                    // The map is emptied after every waiting task has been failed, so later waits
                    // start from nothing.
                    syncEngine.pendingWritesCallbacks.clear();
                    LocalStore localStore = syncEngine.localStore;
                    // The old user's batches are read before mutationQueue is replaced, since
                    // afterwards only the new user's batches can be reached.
                    List<MutationBatch> batchesBefore = localStore.mutationQueue.getAllBatches();
                    // The new index manager is made first because the new mutation queue is built
                    // from it.
                    IndexManager indexManager = localStore.indexManager = localStore.persistence.getIndexManager(user);
                    localStore.mutationQueue = localStore.persistence.getMutationQueue(user, indexManager);
                    localStore.overlayCache = localStore.persistence.getOverlayCache(user);
                    // Both start transactions run only after the index manager, mutation queue and
                    // overlay cache point at the new user's parts.
                    localStore.persistence.runTransaction("Start IndexManager", new StoreRunnable(localStore, 2));
                    localStore.persistence.runTransaction("Start MutationQueue", new MultiRunnable(localStore, 2));
                    // Read after the queue has started, giving the new user's pending batches.
                    List<MutationBatch> batchesAfter = localStore.mutationQueue.getAllBatches();
                    RemoteDocumentCache remoteDocuments;
                    IndexManager currentIndexManager;
                    // A new documents view is built over the new parts, and the query engine,
                    // remote cache and backfiller then get the same objects, so none keeps parts
                    // of the previous user.
                    LocalDocumentsView localDocuments = localStore.localDocuments = new LocalDocumentsView(remoteDocuments = localStore.remoteDocuments,
                            localStore.mutationQueue, localStore.overlayCache, currentIndexManager = localStore.indexManager);
                    QueryEngine queryEngine = localStore.queryEngine;
                    queryEngine.localDocuments = localDocuments;
                    queryEngine.indexManager = currentIndexManager;
                    queryEngine.initialized = true;
                    remoteDocuments.setIndexManager(currentIndexManager);
                    Backfiller backfiller = localStore.backfiller;
                    backfiller.indexManager = localStore.indexManager;
                    backfiller.localDocuments = localStore.localDocuments;
                    // collect the keys touched by the batches of both users
                    KeySet keySet = DocumentKey.EMPTY_KEY_SET;
                    // Example: old batches that write keys A and B and new batches that write C
                    // give a key set of A, B and C; the set is reassigned from each insert's
                    // result.
                    Iterator it2 = Arrays.asList(batchesBefore, batchesAfter).iterator();
                    while (it2.hasNext()) {
                        for (Object batch : (List) it2.next()) {
                            for (Mutation mutation : ((MutationBatch) batch).mutations) {
                                keySet = keySet.insert(mutation.key);
                            }
                        }
                    }
                    // Documents for all those keys are read through the rebuilt view and emitted,
                    // with null as the second argument.
                    syncEngine.emitChanges(localStore.localDocuments.getDocuments(keySet), null);
                }
                RemoteStore remoteStore = client.remoteStore;
                // Restarts happen for every credential event while the network is enabled, even
                // when the user did not change.
                if (remoteStore.networkEnabled) {
                    Logger.log(1, "RemoteStore", "Restarting streams for new credential.");
                    remoteStore.restartStreams();
                    return;
                }
                return;
        }
    }

    public CastTaskRunnable(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
}
