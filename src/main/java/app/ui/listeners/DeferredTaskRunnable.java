/*
 * Runs one of three deferred jobs, chosen by kind, on the target and argument given at
 * construction. Kind 0 builds and shows a cast introductory overlay anchored at a menu item of the
 * TV brands screen. Kind 1 compares a reachability value with the target's d.a state and may log
 * and call e(). Any other kind runs the argument Runnable and then calls release() on the target's
 * t field.
 */
package app.ui.listeners;

import android.view.MenuItem;

import apps.casttv.screenmirroring.chromecast.activities.TvBrandsActivity;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

import java.util.Objects;

public final class DeferredTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Argument order here is target, argument, kind, while the click listeners take kind second.
     * Callers must follow this order.
     */
    public DeferredTaskRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TvBrandsActivity tvBrandsActivity = (TvBrandsActivity) this.target;
                MenuItem menuItem = (MenuItem) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tvBrandsActivity, "this$0");
                // Both values are checked for null before the builder is given them.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuItem, "$this_apply");
                // The built object is stored on the activity as introOverlay before show() is
                // called on it.
                IntroductoryOverlay.Builder builder = new IntroductoryOverlay.Builder(tvBrandsActivity, menuItem);
                builder.c = "Cast to TV";
                builder.e = true;
                // MultiTaskCallback with 1 receives the dismissal.
                builder.setOnOverlayDismissedListener(new MultiTaskCallback(tvBrandsActivity, 1));
                (tvBrandsActivity.introOverlay = builder.build()).show();
                return;
            case 1:
                qc.u_2 remoteStore = (qc.u_2) this.target;
                qc.e_2.a_2 reachability = (qc.e_2.a_2) this.argument;
                Objects.requireNonNull(remoteStore);
                // The restart is skipped for REACHABLE while d.a is ONLINE, and for UNREACHABLE
                // while d.a is OFFLINE. Every other pairing restarts only when the boolean e is
                // true. For example, UNREACHABLE while d.a is ONLINE, with e true, logs and calls
                // e().
                if (!reachability.equals(qc.e_2.a_2.REACHABLE) || !remoteStore.d.a.equals(kc.y_2.ONLINE)) {
                    if ((!reachability.equals(qc.e_2.a_2.UNREACHABLE) || !remoteStore.d.a.equals(kc.y_2.OFFLINE)) && remoteStore.e) {
                        ad.g_2.f(1, "RemoteStore", "Restarting streams for network reachability change.");
                        remoteStore.e();
                        return;
                    }
                    return;
                }
                return;
            default:
                rc.l_2 executor = (rc.l_2) this.target;
                Runnable runnable = (Runnable) this.argument;
                Objects.requireNonNull(executor);
                // release() follows run() with no finally block, so an exception thrown by the
                // runnable skips it.
                runnable.run();
                executor.t.release();
                return;
        }
    }
}
