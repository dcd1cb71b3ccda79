package app.gen;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in (plain) for a Cast framework / mediarouter internal under the machine-made name the
 * library-internal code uses. No job reaches it: signatures only, default bodies.
 */
public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }
}
