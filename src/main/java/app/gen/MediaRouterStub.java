/*
 * Dispatches incoming binder transactions for the IMediaRouter interface onto f_2, which this
 * object casts itself to. Each case reads its arguments from data in a fixed order, then acts
 * either on the router's map u, which holds a set of callbacks per selector, or on its media
 * router t. Selector bundles become l1.l_2 selectors through l1.l_2.b. Cases 2 and 3 run their
 * work on the main looper. Unknown codes return false, so the transaction is not handled here.
 */
package app.gen;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public abstract class MediaRouterStub extends y8.b_2
        implements s7_2 {
    @Override
    public final boolean J2(int code, Parcel data, Parcel reply, int flags) {
        Bundle bundle = null;
        u7_2 callback = null;
        int result = 0;
        switch (code) {
            case 1: {
                Bundle selectorBundle = x_2.a(data, Bundle.CREATOR);
                IBinder binder = data.readStrongBinder();
                // The callback binder is optional: null leaves callback null, a local u7_2 is used
                // directly, and any other binder is wrapped in t7_2.
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.android.gms.cast.framework.internal.IMediaRouterCallback");
                    callback = iface instanceof u7_2 ? (u7_2) iface : new t7_2(binder);
                }
                f_2 router = (f_2) this;
                l1.l_2 selector = l1.l_2.b(selectorBundle);
                // The set is created on the first registration for a selector, so later
                // registrations for the same selector add to that set.
                if (!router.u.containsKey(selector)) {
                    router.u.put(selector, new HashSet<>());
                }
                b_2 routerCallback = new b_2(callback);
                router.u.get(selector).add(routerCallback);
                break;
            }
            case 2: {
                Bundle selectorBundle = x_2.a(data, Bundle.CREATOR);
                int value = data.readInt();
                f_2 router = (f_2) this;
                l1.l_2 selector = l1.l_2.b(selectorBundle);
                // On the main thread L3 runs at once. Otherwise an e_2 task is posted to a
                // main-looper handler, and the reply goes out before L3 has run.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    router.L3(selector, value);
                    break;
                }
                new z_2(Looper.getMainLooper()).post(new e_2(router, selector, value));
                break;
            }
            case 3: {
                Bundle selectorBundle = x_2.a(data, Bundle.CREATOR);
                f_2 router = (f_2) this;
                l1.l_2 selector = l1.l_2.b(selectorBundle);
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    router.Y4(selector);
                    break;
                }
                // Same main-thread rule as case 2, here calling Y4 through a d8.b0_2 task.
                new z_2(Looper.getMainLooper()).post(new d8.b0_2(router, selector, 8));
                break;
            }
            case 4: {
                Bundle selectorBundle = x_2.a(data, Bundle.CREATOR);
                int value = data.readInt();
                // Writes 1 when t.h returns true for the selector and value, else 0, and replies
                // itself without reaching the shared tail.
                if (((f_2) this).t.h(l1.l_2.b(selectorBundle), value)) {
                    result = 1;
                }
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
            case 5: {
                String routeId = data.readString();
                f_2 router = (f_2) this;
                // Only the first route whose c equals the id reaches t.j. If none match, nothing
                // is passed, yet the reply still carries no exception.
                for (l1.m_2.i_2 route : router.t.f()) {
                    if (!route.c.equals(routeId)) continue;
                    router.t.j(route);
                    break;
                }
                reply.writeNoException();
                return true;
            }
            case 6: {
                l1.m_2 mediaRouter = ((f_2) this).t;
                // Throws NullPointerException if t is unset, before l1.m_2.b() runs and
                // l1.m_2.d.f() is passed to t.j.
                Objects.requireNonNull(mediaRouter);
                l1.m_2.b();
                mediaRouter.j(l1.m_2.d.f());
                break;
            }
            case 7: {
                f_2 router = (f_2) this;
                Objects.requireNonNull(router.t);
                l1.m_2.b();
                l1.m_2.i_2 route = l1.m_2.d.f();
                // Writes 1 only for a non-null l1.m_2.d.f() whose c equals that of t.g(). A null
                // route gives 0.
                if (route != null && router.t.g().c.equals(route.c)) {
                    result = 1;
                }
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
            case 8: {
                String routeId = data.readString();
                Iterator<l1.m_2.i_2> iterator = ((f_2) this).t.f().iterator();
                while (iterator.hasNext()) {
                    l1.m_2.i_2 route = iterator.next();
                    if (!route.c.equals(routeId)) continue;
                    // bundle stays null when no route id matches, and x_2.c writes that null.
                    bundle = route.r;
                    break;
                }
                reply.writeNoException();
                x_2.c(reply, bundle);
                return true;
            }
            case 9: {
                String routeId = ((f_2) this).t.g().c;
                reply.writeNoException();
                reply.writeString(routeId);
                return true;
            }
            case 10: {
                reply.writeNoException();
                reply.writeInt(12451000);
                return true;
            }
            case 11: {
                f_2 router = (f_2) this;
                Iterator<Set<l1.m_2.b_2>> iterator = router.u.values().iterator();
                while (iterator.hasNext()) {
                    // Hands every callback from all selector sets to t.i, then empties u so the
                    // next case 1 call starts a new set.
                    for (l1.m_2.b_2 registered : iterator.next()) {
                        router.t.i(registered);
                    }
                }
                router.u.clear();
                break;
            }
            case 12: {
                f_2 router = (f_2) this;
                Objects.requireNonNull(router.t);
                l1.m_2.b();
                l1.m_2.i_2 route = l1.m_2.d.p;
                // Same test as case 7, against l1.m_2.d.p.
                if (route != null && router.t.g().c.equals(route.c)) {
                    result = 1;
                }
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
            case 13: {
                int value = data.readInt();
                ((f_2) this).t.k(value);
                break;
            }
            default: {
                return false;
            }
        }
        // Shared reply for cases 1, 2, 3, 6, 11 and 13, which break instead of writing their own.
        reply.writeNoException();
        return true;
    }

    public MediaRouterStub() {
        super("com.google.android.gms.cast.framework.internal.IMediaRouter", 1);
    }
}
