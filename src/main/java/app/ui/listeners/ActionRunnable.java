/*
 * One Runnable class that does one of several unrelated jobs, chosen by kind when run. Kinds 0 and
 * 1 build the overlay for HelpActivity or RecentVideoActivity, each with a MultiCallback3
 * listener. Kind 2 passes argument to f on the target's d, kind 4 runs a task and then calls
 * release, and any other kind collects through b. Each branch casts target and argument to its own
 * types, so a wrong pairing throws ClassCastException only at run time.
 */
package app.ui.listeners;

import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;
import apps.casttv.screenmirroring.chromecast.activities.HelpActivity;
import apps.casttv.screenmirroring.chromecast.activities.RecentVideoActivity;

import java.util.Objects;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

/* Runnable whose action is picked by kind. */
public final class ActionRunnable implements Runnable {

    /**
     * Chooses the branch: 0, 1, 2 and 4 each have their own case, and every other value, negative
     * ones included, goes to default.
     */
    public final int kind;

    public final Object target;

    public final Object argument;

    /**
     * The arguments are stored unchecked and in a different order from the fields, so a wrong type
     * or a null shows up only in run.
     */
    public ActionRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kinds 0 and 1 build the "Cast to TV" overlay on the menu item and store it in
            // introOverlay before showing it.
            case 0: {
                HelpActivity helpActivity = (HelpActivity) this.target;
                MenuItem menuItem = (MenuItem) this.argument;
                Intrinsics.checkNotNullParameter(helpActivity, "this$0");
                Intrinsics.checkNotNullParameter(menuItem, "$this_apply");
                IntroductoryOverlay.Builder builder = new IntroductoryOverlay.Builder(helpActivity, menuItem);
                builder.c = "Cast to TV";
                builder.e = true;
                builder.setOnOverlayDismissedListener(new MultiCallback3(helpActivity, 1));
                (helpActivity.introOverlay = builder.build()).show();
                return;
            }
            case 1: {
                RecentVideoActivity recentActivity = (RecentVideoActivity) this.target;
                MenuItem menuItem = (MenuItem) this.argument;
                Intrinsics.checkNotNullParameter(recentActivity, "this$0");
                Intrinsics.checkNotNullParameter(menuItem, "$this_apply");
                IntroductoryOverlay.Builder builder = new IntroductoryOverlay.Builder(recentActivity, menuItem);
                builder.c = "Cast to TV";
                builder.e = true;
                builder.setOnOverlayDismissedListener(new MultiCallback3(recentActivity, 4));
                (recentActivity.introductoryOverlay = builder.build()).show();
                return;
            }
            case 2: {
                mc.n_2 owner = (mc.n_2) this.target;
                be.h_2 item = (be.h_2) this.argument;
                owner.d.f(item);
                return;
            }
            // There is no case 3, so kind 3 runs the default branch.
            case 4: {
                rc.d_2 executor = (rc.d_2) this.target;
                Runnable task = (Runnable) this.argument;
                // If executor is null, this throws NullPointerException before the task runs.
                // Without the check, a null executor would fail only at release, after the task
                // had already run.
                Objects.requireNonNull(executor);
                task.run();
                // The release runs only after the task returns; an exception from the task skips
                // it.
                executor.s.release();
                return;
            }
            default: {
                ld.a_2 collector = (ld.a_2) this.target;
                nd.e_2 entry = (nd.e_2) this.argument;
                od.e_2 reading = collector.b(entry);
                // Null readings are dropped instead of being added.
                if (reading != null) {
                    collector.a.add(reading);
                }
                return;
            }
        }
    }
}
