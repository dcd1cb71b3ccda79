package app.gen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Stand-in (plain) for a library internal under the name app/gen uses. No job reaches it:
 * signatures only, default bodies.
 *
 * An animator listener (machine-made name); a tells whether the end was already handled.
 */
public abstract class a0_2 extends AnimatorListenerAdapter {
    public boolean a(Animator animator) {
        return false;
    }
}
