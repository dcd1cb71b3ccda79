/*
 * Bundles five unrelated deferred tasks behind one Runnable, with type choosing how the two
 * captured objects are cast and used. The tasks are: showing the Cast button's introductory
 * overlay, attaching a callback to a headless fragment found by tag, applying a list of view
 * changes to a local store, handling a server close on a stream, and setting new work on a
 * provider after a channel call. Each run call executes exactly one branch and returns.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;

import apps.casttv.screenmirroring.chromecast.activities.CastAudioActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

public final class ActionRunnable2
    implements Runnable
{

    /**
     * first and second are kept untyped, so their classes must match the branch chosen by type or
     * run fails with ClassCastException.
     */
    public ActionRunnable2(Object first, Object second, int type)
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
            CastAudioActivity activity = (CastAudioActivity)first;
            MenuItem menuItem = (MenuItem)second;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(menuItem, "$this_apply");
            IntroductoryOverlay.Builder builder = new IntroductoryOverlay.Builder(activity, menuItem);
            // Builder fields c and e are set directly, and c gets the text "Cast to TV".
            builder.c = "Cast to TV";
            builder.e = true;
            builder.setOnOverlayDismissedListener(new CompositeCallback(activity, 0));
            (activity.introOverlay = builder.build()).show();
            return;
            }

        case 1:
            {
            Activity activity = (Activity)first;
            Runnable runnable = (Runnable)second;
            kc.a_2.c_2 fragment = kc.a_2.a(kc.a_2.c_2.class,
                    activity.getFragmentManager().findFragmentByTag("FirestoreOnStopObserverFragment"),
                    "FirestoreOnStopObserverFragment");
            // A fragment that is being removed counts as absent, so the callback is never attached
            // to it and a fresh fragment is added instead.
            if (fragment == null || fragment.isRemoving())
            {
                fragment = new kc.a_2.c_2();
                activity.getFragmentManager().beginTransaction().add(fragment, "FirestoreOnStopObserverFragment")
                        .commitAllowingStateLoss();
                // Running pending transactions makes the add take effect now, so a later lookup by
                // the same tag finds this fragment instead of adding a second one.
                activity.getFragmentManager().executePendingTransactions();
            }
            kc.a_2.b_2 callbacks = fragment.s;
            // The add holds the lock of the callback holder, so it cannot interleave with other
            // code that locks the same object.
            synchronized (callbacks)
            {
                callbacks.a.add(runnable);
            }
            return;
            }

        case 2:
            {
            mc.n_2 localStore = (mc.n_2)first;
            List viewChanges = (List)second;
            Objects.requireNonNull(localStore);
            // For each change, every key in d goes one at a time to localStore.a.F().l. The whole
            // set then goes to localStore.i.j together with the change's target id.
            for (mc.o_2 viewChange : (List<mc.o_2>) viewChanges)
            {
                int targetId = viewChange.a;
                localStore.i.c(viewChange.c, targetId);
                ac.e_2<nc.j> removedKeys = viewChange.d;
                Iterator<nc.j> iterator = removedKeys.iterator();
                while (true)
                {
                    ac.e_2.a_2<nc.j> keys = (ac.e_2.a_2)iterator;
                    if (!keys.hasNext())
                    {
                        break;
                    }
                    nc.j key = keys.next();
                    localStore.a.F().l(key);
                }
                localStore.i.j(removedKeys, targetId);
                // When b is false, the target for this id must already be in k. Otherwise the
                // check fails with the message, and if it passes the entry is replaced by a(e) of
                // the same data.
                if (!viewChange.b)
                {
                    mc.d1_2 targetData = localStore.k.get(targetId);
                    gd.b_2.q(targetData != null, "Can't set limbo-free snapshot version for unknown target: %s", targetId);
                    mc.d1_2 updatedTargetData = targetData.a(targetData.e);
                    localStore.k.put(targetId, updatedTargetData);
                }
            }
            return;
            }

        case 3:
            {
            qc.a_2.c_2 streamCallback = (qc.a_2.c_2)first;
            ge.a1_2 status = (ge.a1_2)second;
            Objects.requireNonNull(streamCallback);
            // A status whose e() is true is logged at level 1 without the status, and any other at
            // level 2 with it. %x prints the stream's identity hash in hex, so lines from one
            // stream can be matched.
            if (status.e())
            {
                ad.g_2.f(1, streamCallback.stream.getClass().getSimpleName(), "(%x) Stream closed.",
                        System.identityHashCode(streamCallback.stream));
            } else
            {
                ad.g_2.f(2, streamCallback.stream.getClass().getSimpleName(), "(%x) Stream closed with status: %s.",
                        System.identityHashCode(streamCallback.stream), status);
            }
            qc.a_2 stream = streamCallback.stream;
            // The stream must report d() as true before a(Error, status) is applied. A close on a
            // stream that never started therefore fails this check instead.
            gd.b_2.q(stream.d(), "Can't handle server close on non-started stream!");
            stream.a(qc.v_2.Error, status);
            return;
            }

        default:
            {
            qc.o_2 provider = (qc.o_2)first;
            ge.k0_2 channel = (ge.k0_2)second;
            Objects.requireNonNull(provider);
            // K0 runs on the channel first, and then provider.a is overwritten with the newly
            // built task.
            channel.K0();
            provider.a = o9.l_2.c(rc.g_2.c, new qc.m_2(provider, 0));
            return;
            }
        }
    }

    public final int type;
    public final Object first;
    public final Object second;
}
