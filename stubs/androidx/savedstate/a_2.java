package androidx.savedstate;

import android.os.Bundle;

/**
 * Stand-in (plain) for a savedstate / lifecycle internal under the machine-made name that
 * androidx/savedstate/b_2 uses. No job reaches it: signatures only, default bodies.
 *
 * A registry of saved state: a holds the providers, b_4 the restored state, c whether it was restored.
 */
public class a_2 {
    public final q.b_2 a = new q.b_2();
    public Bundle b_4;
    public boolean c;

    /** Gives the state to save. */
    public interface b_2 {
        Bundle a();
    }

    /** Watches the lifecycle of the owner after the registry was restored. */
    public static class RestoreObserver {
        public RestoreObserver(a_2 registry) {
        }
    }
}
