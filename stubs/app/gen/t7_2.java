package app.gen;

import android.os.IBinder;

/**
 * Stand-in (plain) for a Cast framework / mediarouter internal under the machine-made name the
 * library-internal code uses. No job reaches it: signatures only, default bodies.
 *
 * A proxy of {@link u7_2} over a binder.
 */
public class t7_2 implements u7_2 {
    public t7_2(IBinder binder) {
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
