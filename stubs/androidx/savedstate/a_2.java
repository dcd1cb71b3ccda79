package androidx.savedstate;

import android.os.Bundle;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.LifecycleObserver;

/**
 * Stand-in (plain) for a savedstate internal under the machine-made name that
 * androidx/savedstate/b_2 uses. No job reaches it: signatures only, default bodies.
 *
 * A registry of saved state: a holds the providers, b_4 the restored state, c whether it was restored.
 */
public class a_2 {
    public final SafeIterableMap<String, SavedStateRegistry.SavedStateProvider> a = new SafeIterableMap<>();
    public Bundle b_4;
    public boolean c;

    /** Watches the lifecycle of the owner after the registry was restored. */
    public static class RestoreObserver implements LifecycleObserver {
        public RestoreObserver(a_2 registry) {
        }
    }
}
