package app.ui.tasks;

import android.app.Activity;

/**
 * A step posted on an activity. Kind 3: the splash screen has started the next screen and now
 * finishes, so Back does not return to it.
 */
public final class ActivityTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            activity.finish();
        }
    }
}
