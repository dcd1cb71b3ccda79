package ipc;

import android.os.IBinder;

/**
 * Stand-in (plain) for a Play services internal under the name the library-internal code (ipc)
 * uses. No job reaches it: signatures only, default bodies.
 *
 * A messenger over a binder of the compat interface.
 */
public class CompatMessenger {
    public CompatMessenger(IBinder binder) {
    }
}
