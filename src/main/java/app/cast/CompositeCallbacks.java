/*
 * Callback object whose three untyped slots (primary, secondary, tertiary) change meaning with the
 * constructor used, and each interface method casts them to the types it needs. There are several
 * independent groups. Ad-load callbacks report to a jz. A key-tracking sequence runs i(), then
 * adds and removes through j, l, m, e and f, then g() deletes unpinned keys. A sample pipeline
 * needs b() to run before o(). The remaining methods build or dispatch objects. A slot holding the
 * wrong type for a group fails with ClassCastException.
 */
package app.cast;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.RemoteException;

import j7.b1_2;
import j7.m1_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import mc.d1_2;

import v8.b82;
import v8.bc0;
import v8.dc0;
import v8.ep;
import v8.fm1;
import v8.gy;
import v8.i90;
import v8.ip;
import v8.j82;
import v8.jz;
import v8.mw0;
import v8.n7_2;
import v8.nw0;
import v8.o42;
import v8.ol;
import v8.ow0;
import v8.p81;
import v8.q20;
import v8.qz;
import v8.rh0;
import v8.rz;
import v8.u2_2;
import v8.u7_2;
import v8.v2_2;
import v8.va1;
import v8.vj0;
import v8.vk1;
import v8.w7_2;
import v8.y50;
import v8.yk1;
import v8.z32;
import v8.zb1;

import app.cast.b_2;
import app.cast.e_2;

import app.gen.e1_2;

public class CompositeCallbacks implements o9.f_2, l7.e_2, vj0, va1, vk1, b82, mc.d0_2 {

    public Object primary;
    public Object secondary;
    public Object tertiary;

    public CompositeCallbacks(Object primary, Object secondary, Object tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public Object a_6(Object result) {
        final l7.u_2 ad = (l7.u_2) result;
        rz loaded = null;
        // A null ad is reported through jz.s and null is returned. Otherwise the ad is stored in
        // the qz field v and jz.b() is notified. An rz wrapping the gy is returned even if that
        // notify threw RemoteException.
        if (ad == null) {
            b1_2.i("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
            try {
                ((jz) primary).s("Adapter returned null.");
            } catch (RemoteException e) {
                b1_2.g("", e);
            }
            return loaded;
        }

        try {
            ((qz) tertiary).v = ad;
            ((jz) primary).b();
        } catch (RemoteException e) {
            b1_2.g("", e);
        }
        loaded = new rz((gy) secondary);
        return loaded;
    }

    @Override
    public Object d_5(Object source) {
        ((nw0) primary).t.execute(new mw0((SQLiteDatabase) source, (String) tertiary, (y50) secondary));return null;
    }

    @Override
    public void f(d1_2 entry) {
        // The entry's int id b_4 selects the keys held in records.b. Each key is copied into the
        // tertiary set before the entry is dropped from records.a and the id is removed through
        // records.b.k.
        final mc.y_2 records = ((mc.w_2) secondary).x;
        final int targetId = entry.b_4;

        Iterator iterator = records.b.h(targetId).iterator();
        while (iterator.hasNext()) {
            nc.j pin = (nc.j) iterator.next();
            ((Set) tertiary).add(pin);
        }

        records.a.remove(entry.a);
        records.b.k(entry.b_4);
    }

    @Override
    public void g() {
        mc.x_2 data = ((mc.w_2) secondary).z;

        /** Collect the keys that are no longer pinned */
        final ArrayList<nc.j> remaining = new ArrayList<nc.j>();
        // Only keys for which isPinned is false reach removeAll. Nulling the set afterwards means
        // i() must run again before any later add or remove, or a NullPointerException follows.
        for (nc.j pin : (Set<nc.j>) tertiary)
            if (!isPinned(pin))
                remaining.add(pin);

        /** Remove them from the store */
        data.removeAll(remaining);

        /** Clear */
        tertiary = null;
    }

    @Override
    public void h(Object event) {
        // When the f0 flag is false, the event string goes to zb1.b and no ow0 record is made.
        if (!((i90) primary).B().f0) {
            ((zb1) secondary).b((String) event);
            return;
        }
        final long eventLatency = h7.q_2.B.j.a();
        final String refaultPath = ((i90) primary).z().b;
        final String referrer = (String) event;
        // If m1_2.g(context) is true, the code is 2. If it is false, the code is 2 only when the
        // ep.Z3 flag is on and O is true, and 1 otherwise.
        final m1_2 i = h7.q_2.B.c;byte code;if (!m1_2.g(((i90) primary).getContext()))if (ol.d.c.a(ep.Z3)) code = ((i90) primary).B().O?(byte) 2:(byte) 1;else code = (byte) 1;else code = (byte) 2;final ow0 entry = new ow0(eventLatency, refaultPath, referrer, code);
        ((nw0) tertiary).i(entry);
    }

    @Override
    public void o(n7_2 sample) {
        fm1.H((u7_2) secondary);
        int m1 = w7_2.a;
        u7_2 adjuster = (u7_2) secondary;
        long timeUs;
        // -9223372036854775807L marks an unset time
        synchronized (adjuster) {
            long lastTime = adjuster.c;
            timeUs = lastTime != -9223372036854775807L ? lastTime + adjuster.b : adjuster.a();
        }
        long offset = ((u7_2) secondary).b();
        // The sample is written only when both the time and the offset are set.
        if (timeUs != -9223372036854775807L && offset != -9223372036854775807L) {
            v2_2 format = (v2_2) primary;
            // When the offset differs from the format's o, a copy with n set to the offset
            // replaces primary and is sent through e before the sample.
            if (offset != format.o) {
                u2_2 builder = new u2_2(format);
                builder.n = offset;
                v2_2 updated = new v2_2(builder);
                this.primary = updated;
                ((o42) tertiary).e(updated);
            }
            // The sample's length m is passed to b, then c records it with timeUs and flag 1.
            final int m = sample.m();
            ((o42) tertiary).b(sample, m, 0);
            ((o42) tertiary).c(timeUs, 1, m, 0, null);
        }
    }

    @Override
    public void c(o.y_2 referenceSet) { this.primary = referenceSet; }

    /** Returns true if this {@link nc.j key} is still referenced */
    public boolean isPinned(nc.j item) {
        // Checks run in order: records.b.e, then hasMatchingEntry, then the optional reference set
        // stored by c(). The result is false only when all of them miss.
        if (((mc.w_2) secondary).x.b.e(item))
            return true;

        if (hasMatchingEntry(item))
            return true;

        Object referenceSet;
        if ((referenceSet = primary) != null)
            return ((o.y_2) referenceSet).e(item);

        return false;
    }

    /** Returns true if any {@link mc.v_2} holds an {@link mc.e_2 entry} for the given key */
    public boolean hasMatchingEntry(nc.j item) {
        for (final mc.v_2 co : ((mc.w_2) secondary).u.values()) {
            Objects.requireNonNull(co);
            // Only the first entry returned from the position of (item, 0) is checked, so true
            // requires that entry's key a to equal the item.
            Iterator<Map.Entry<mc.e_2, Void>> entries = co.b.s.n(new mc.e_2(item, 0));
            if (entries.hasNext() && entries.next().getKey().a.equals(item))
                return true;
        }

        return false;
    }


    @Override
    public long k() {
        return -1;
    }

    @Override
    public void j(nc.j item) {
        ((Set) tertiary).add(item);
    }

    @Override
    public void l(nc.j item) {
        ((Set) tertiary).add(item);
    }

    @Override
    public void m(nc.j item) {
        ((Set) tertiary).remove(item);
    }



    public CompositeCallbacks(String namesDir)  {
        u2_2 builder=new u2_2();
        builder.j=namesDir;
        // The v2_2 placed in primary here is what b() sends as the initial format and o() compares
        // against.
        this.primary= new v2_2(builder);
    }



    @Override
    public void a(Object bundle) {
        // Fails with a NullPointerException carrying "null reference" when c is null, before any
        // wrapper is built.
        Objects.requireNonNull(((b_2) primary).c, "null reference");
        ((b_2) primary).c.a(
                new z8.d1_2(new e1_2(
                        (SharedPreferences) tertiary,
                        (z8.j0_2) secondary,
                        (Bundle) bundle,
                        ((b_2) primary).a.getPackageName())),
                e_2.class);
    }

    @Override
    public void A(Throwable t) {

    }



    @Override
    public void i() {
        // Starts an empty pending set that the key-tracking methods fill and g() consumes.
        tertiary = new HashSet<nc.j>();
    }

    public CompositeCallbacks(mc.w_2 traditionalEntryPoint) {
        this.secondary = traditionalEntryPoint;
    }

    public CompositeCallbacks(dc0 component) {
        this.primary = component;
    }

    @Override
    public void e(nc.j item) {
        // Toggles the key: a pinned key leaves the pending set, and an unpinned key joins it, so
        // g() deletes it only if it is still unpinned then.
        if (isPinned(item)) ((Set) tertiary).remove(item);
        else                ((Set) tertiary).add(item);
    }

    @Override
    public void n(b7.a_2 result) {
        try {
            ((jz) primary).y(result.a());
        } catch (RemoteException e) {
            b1_2.g("", e);
        }
    }

    public CompositeCallbacks(qz trip, jz courier, gy callable) {
        this.tertiary = trip;
        this.primary = courier;
        this.secondary = callable;
    }


    @Override
    public void b(u7_2 u7_2, z32 z32, j82 j82) {

        this.secondary = u7_2;
        // j82.a() runs before j82.b() supplies the id for z32.r with 5. The resulting o42 then
        // receives the initial format from primary.
        j82.a();
        this.tertiary = z32.r(j82.b(), 5);
        ((o42) this.tertiary).e((v2_2) this.primary);

    }

    @Override
    public void d(Object info) {
        ((p81) info).q((q20) this.primary, (String) this.secondary, (String) this.tertiary);
    }

    public bc0 build() {
        // Both slots are checked against their classes through yk1.q before the bc0 is
        // constructed.
        yk1.q((rh0) secondary, rh0.class);
        yk1.q((p7.a0_2) tertiary, p7.a0_2.class);
        return new bc0((dc0) primary, (p7.a0_2) tertiary, new j9.y_2(null), new j9.y_2(null), (rh0) secondary, new ip(null), null, null);
    }

}
