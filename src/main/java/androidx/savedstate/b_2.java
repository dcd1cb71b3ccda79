/*
 * Ties a SavedStateRegistryOwner to the a_2 registry it creates, and moves that registry's state
 * in and out of an activity-style Bundle under one fixed key. performRestore has to run while the
 * owner's lifecycle is still INITIALIZED, and only once per registry. performSave merges any
 * restored entries that are still held with fresh output from every registered provider.
 */
package androidx.savedstate;

import android.os.Bundle;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.Lifecycle;

import java.util.Map;
import java.util.Objects;

public final class b_2 {
    public final SavedStateRegistryOwner owner;
    public final a_2 registry;

    public void performRestore(Bundle bundle) {
        final Lifecycle lifecycle = this.owner.getLifecycle();
        // Any later lifecycle state throws, because the observers added below must be attached
        // before the owner moves past initialization.
        if (lifecycle.getCurrentState() == Lifecycle.State.INITIALIZED) {
            lifecycle.addObserver(new Recreator(this.owner));
            a_2 registry = this.registry;
            // The c flag marks the registry as restored, so a second call throws instead of
            // replacing state.
            if (registry.c) {
                throw new IllegalStateException("SavedStateRegistry was already restored.");
            }
            // With a null bundle, b_4 keeps its prior value, so there is nothing restored to hand
            // out.
            if (bundle != null) {
                registry.b_4 = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
            }
            lifecycle.addObserver(new a_2.RestoreObserver(registry));
            registry.c = true;
        } else {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
    }

    public void performSave(Bundle bundle) {
        a_2 registry = this.registry;
        Objects.requireNonNull(registry);
        Bundle components = new Bundle();
        // Restored entries are copied first, so a provider using the same key overwrites them,
        // while entries with no provider survive into the next save.
        Bundle restoredState = registry.b_4;
        if (restoredState != null) {
            components.putAll(restoredState);
        }
        // SafeIterableMap's iteratorWithAdditions also visits providers registered while the loop
        // runs.
        SafeIterableMap<String, SavedStateRegistry.SavedStateProvider>.IteratorWithAdditions iterator = registry.a.iteratorWithAdditions();
        while (iterator.hasNext()) {
            Map.Entry<String, SavedStateRegistry.SavedStateProvider> entry = iterator.next();
            components.putBundle(entry.getKey(), entry.getValue().saveState());
        }
        bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
    }

    public b_2(SavedStateRegistryOwner owner) {
        this.owner = owner;
        this.registry = new a_2();
    }
}
