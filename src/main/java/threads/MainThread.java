/*
 * Supplies an Executor that queues work on the main looper.
 */
package threads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs work on the main thread, after the current turn of its looper. */
public final class MainThread {

    /** Posts each task to the main looper. */
    public static final Executor executor = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable task) {
            // Queued even when called on the main thread, so the caller's following code runs
            // first.
            handler.post(task);
        }
    };

    private MainThread() {
    }
}
