/*
 * One Runnable carries several unrelated deferred tasks. type picks the task, and first and second
 * hold its two inputs, cast to whatever that task expects. Type 0 shows a cast introductory
 * overlay on the video album screen, 1 shows an interval interstitial ad, and 2 marks a job
 * finished. Type 3 adds a listener for a query and sets up listening when it is the first for that
 * query, 4 logs a stream message and hands it to the stream, and any other type adds a reading
 * from a collector. Each cast throws ClassCastException if the inputs do not match the type.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;

import app.ads.AdManager;

import apps.casttv.screenmirroring.chromecast.activities.VideoAlbumActivity;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

public final class TaskRunnable
    implements Runnable
{

    /**
     * Every branch of run() casts first and second, so the pair must match type or the task fails
     * when it runs.
     */
    public TaskRunnable(Object first, Object second, int type)
    {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run()
    {
        switch (type)
        {
        case 0:
            {
            VideoAlbumActivity activity = (VideoAlbumActivity)first;
            MenuItem menuItem = (MenuItem)second;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(menuItem, "$this_apply");
            // The overlay is anchored to the menu item and stored on the activity before show() is
            // called on it.
            IntroductoryOverlay.Builder builder = new IntroductoryOverlay.Builder(activity, menuItem);
            builder.c = "Cast to TV";
            builder.e = true;
            builder.setOnOverlayDismissedListener(new ActivityCallback(activity));
            (activity.introductoryOverlay = builder.build()).show();
            return;
            }

        case 1:
            {
            AdManager adManager = (AdManager)first;
            Context context = (Context)second;
            Objects.requireNonNull(adManager);
            // Any exception from showing the ad, including a ClassCastException if context is not
            // an Activity, is caught and passed to onShowFailed instead of escaping run().
            try
            {
                adManager.intervalInterstitialAd.show((Activity)context);
            }
            catch (Exception exception)
            {
                adManager.onShowFailed();
            }
            return;
            }

        case 2:
            {
            JobService service = (JobInfoSchedulerService)first;
            JobParameters params = (JobParameters)second;
            // false tells the system the job does not need to be rescheduled.
            service.jobFinished(params, false);
            return;
            }

        case 3:
            {
            kc.p_2 client = (kc.p_2)first;
            kc.b0_2 listener = (kc.b0_2)second;
            kc.k_2 eventManager = client.h;
            Objects.requireNonNull(eventManager);
            kc.a0_2 query = listener.a;
            // Listener state is kept per query in the map eventManager.b; a missing entry means
            // this is the first listener for that query.
            kc.k_2.b_2 listenersInfo = eventManager.b.get(query);
            int firstListen;
            if (listenersInfo == null)
            {
                firstListen = 1;
            } else
            {
                firstListen = 0;
            }
            if (firstListen != 0)
            {
                listenersInfo = new kc.k_2.b_2();
                eventManager.b.put(query, listenersInfo);
            }
            // The listener joins the query's list before any existing snapshot is offered to it.
            listenersInfo.a.add(listener);
            gd.b_2.q(!listener.a(eventManager.d), "onOnlineStateChanged() shouldn't raise an event for brand-new listeners.");
            kc.j0_2 snapshot = listenersInfo.b;
            if (snapshot != null && listener.b(snapshot))
            {
                eventManager.b();
            }
            // Only the first listener for a query goes through this setup; later ones just join
            // the list above.
            if (firstListen != 0)
            {
                kc.e0 syncEngine = eventManager.a;
                syncEngine.g("listen");
                gd.b_2.q(!syncEngine.c.containsKey(query), "We already listen to query: %s", query);
                mc.n_2 localStore = syncEngine.a;
                kc.f0_2 target = query.i();
                mc.d1_2 targetData = localStore.j_2.f(target);
                qc.x_2 targetChange = null;
                int targetId;
                // Existing target data is reused with its id; otherwise a new entry is allocated
                // in the store's "Allocate target" run, and its id and data are read back from
                // allocation.
                if (targetData != null)
                {
                    targetId = targetData.b_4;
                } else
                {
                    mc.n_2.b_2 allocation = new mc.n_2.b_2(null);
                    localStore.a.f0("Allocate target", new mc.j(localStore, allocation, target, 0));
                    targetId = allocation.b;
                    targetData = allocation.a;
                }
                // The id-to-data and target-to-id maps are filled only when the id is not recorded
                // yet, so an existing entry is kept as it is.
                if (localStore.k.get(targetId) == null)
                {
                    localStore.k.put(targetId, targetData);
                    localStore.l.put(target, targetId);
                }
                int allocatedId = targetData.b_4;
                u2.s_2 queryResult = syncEngine.a.a(query, true);
                // When another query already uses this id, an empty change is built whose flag is
                // true only if that query's view is in state 3, and the new view applies it.
                if (syncEngine.d.get(allocatedId) != null)
                {
                    kc.a0_2 existingQuery = syncEngine.d.get(allocatedId).get(0);
                    boolean current = syncEngine.c.get(existingQuery).c.b_4 == 3;
                    ac.e_2<nc.j> emptyKeys;
                    targetChange = new qc.x_2(be.h_2.t, current, emptyKeys = nc.j.t, emptyKeys, emptyKeys);
                }
                kc.i0_2 view = new kc.i0_2(query, (ac.e_2)queryResult.t);
                u2.s_2 viewChange = view.a(view.c((ac.c_2)queryResult.s), targetChange);
                syncEngine.o((List)viewChange.t, allocatedId);
                kc.c0 queryView = new kc.c0(query, allocatedId, view);
                syncEngine.c.put(query, queryView);
                // Queries are grouped by id in syncEngine.d, with a list of initial capacity 1
                // created on first use.
                if (!syncEngine.d.containsKey(allocatedId))
                {
                    syncEngine.d.put(allocatedId, new ArrayList<>(1));
                }
                syncEngine.d.get(allocatedId).add(query);
                kc.j0_2 viewSnapshot = (kc.j0_2)viewChange.s;
                kc.e0.b_2 viewCallback = syncEngine.n;
                // The new snapshot is delivered as a one-element list; after that the target data
                // is passed on and its id is stored on the listener info.
                List list = Collections.singletonList(viewSnapshot);
                ((kc.k_2) viewCallback).a(list);
                syncEngine.b.d(targetData);
                listenersInfo.c = targetData.b_4;
            }
            return;
            }

        case 4:
            {
            qc.a_2.c_2 streamCallback = (qc.a_2.c_2)first;
            Object message = second;
            // The stream's identity hash is logged in hex by %x, so the log line can be matched to
            // a stream instance, before the message is handed to that stream.
            ad.g_2.f(1, streamCallback.stream.getClass().getSimpleName(), "(%x) Stream received: %s",
                    System.identityHashCode(streamCallback.stream), message);
            streamCallback.stream.f(message);
            return;
            }

        default:
            {
            ld.d_2 collector = (ld.d_2)first;
            nd.e_2 timer = (nd.e_2)second;
            od.b_2 reading = collector.b(timer);
            // A null reading is dropped rather than added to the collector's list.
            if (reading != null)
            {
                collector.b.add(reading);
            }
            return;
            }
        }
    }

    public final int type;
    public final Object first;
    public final Object second;
}
