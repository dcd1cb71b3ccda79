/*
 * Runs one of two deferred tasks chosen by type. Type 0 shows the Cast button's introductory
 * overlay on the video screen, with ActivityCallbacks as its d field. Any other type stamps the
 * current time on a holder and then runs the given task.
 */
package app.ui.listeners;

import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;

import app.ui.callbacks.ActivityCallbacks;

import apps.casttv.screenmirroring.chromecast.activities.CastVideoActivity;

import java.util.Date;
import java.util.Objects;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

public final class CastVideoRunnable
    implements Runnable
{

    /**
     * Every type other than 0 takes the default branch, where first must be an rc.h_2 and second a
     * Runnable.
     */
    public CastVideoRunnable(Object first, Object second, int type)
    {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run()
    {
        switch (type)
        {
        case 0:
            {
            CastVideoActivity activity = (CastVideoActivity)first;
            MenuItem menuItem = (MenuItem)second;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(menuItem, "$this_apply");
            IntroductoryOverlay.Builder builder = new IntroductoryOverlay.Builder(activity, menuItem);
            builder.c = "Cast to TV";
            builder.e = true;
            builder.d = new ActivityCallbacks(activity, 2);
            (activity.introOverlay = builder.build()).show();
            return;
            }

        default:
            {
            rc.h_2 backoff = (rc.h_2)first;
            Runnable task = (Runnable)second;
            Objects.requireNonNull(backoff);
            // The time in milliseconds is written to g before task runs, so g holds the start of
            // the latest run even if task throws.
            backoff.g = new Date().getTime();
            task.run();
            return;
            }
        }
    }

    public final int type;
    public final Object first;
    public final Object second;
}
