/*
 * Runs one of three deferred actions picked by kind, casting target and argument to the types that
 * action needs: 0 loads a back-press interstitial on an AdManager with a Context, 1 adds to a set
 * under a lock, and any other value hands a CastActionRunnable to stream.b.c. Mismatched types
 * throw ClassCastException only when run() executes.
 */
package app.ads;

import android.content.Context;

import ge.k0_2;

import java.util.Set;

import app.ui.listeners.CastActionRunnable;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((AdManager) this.target).loadBackPressInterstitial((Context) this.argument, true);
                return;
            case 1: {
                lb.p_2 holder = (lb.p_2) this.target;
                uc.b_2 provider = (uc.b_2) this.argument;
                Object value = provider;
                // Locking on holder makes the check of b and the add a single step for any other
                // code that also synchronizes on holder.
                synchronized (holder) {
                    // Before the second set exists the provider itself is stored, afterwards its value
                    Set targetSet;
                    if (holder.b == null) {
                        targetSet = holder.a;
                    } else {
                        targetSet = holder.b;
                        value = provider.get();
                    }
                    targetSet.add(value);
                }
                return;
            }
            default:
                qc.o_2 stream = (qc.o_2) this.target;
                k0_2 request = (k0_2) this.argument;
                stream.b.c(new CastActionRunnable(stream, request, 6));
                return;
        }
    }
}
