package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.c_2;
import androidx.lifecycle.e_2;

import java.util.Map;
import java.util.Objects;

public final class b_2 {
    public final s1.a_2 a;
    public final a_2 b;

    public void a(Bundle bundle) {
        final c_2 lifecycle = this.a.a();
        // Restoring is allowed only while the owner is still INITIALIZED and only once, so a
        // second call throws.
        if (((e_2) lifecycle).b_4 == c_2.c_3.INITIALIZED) {
            lifecycle.a(new Recreator(this.a));
            a_2 registry = this.b;
            if (registry.c) {
                throw new IllegalStateException("SavedStateRegistry was already restored.");
            }
            if (bundle != null) {
                // With a null bundle, no earlier state is read.
                registry.b_4 = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
            }
            lifecycle.a(new a_2.RestoreObserver(registry));
            registry.c = true;
        } else {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
    }

    public void b(Bundle bundle) {
        a_2 registry = this.b;
        Objects.requireNonNull(registry);
        Bundle components = new Bundle();
        Bundle restoredState = registry.b_4;
        // Restored entries go in first so that state of providers not registered again is still
        // saved; live providers then overwrite matching keys.
        if (restoredState != null) {
            components.putAll(restoredState);
        }
        q.b_2.d_2 iterator = registry.a.e();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            components.putBundle((String) entry.getKey(), ((a_2.b_2) entry.getValue()).a());
        }
        bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
    }

    public b_2(s1.a_2 owner) {
        this.a = owner;
        this.b = new a_2();
    }
}
