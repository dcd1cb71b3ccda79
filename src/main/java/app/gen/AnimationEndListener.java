/*
 * When an animation ends and the inherited check a(animator) returns false, the listener field,
 * built around this object, is handed to the object returned by h0_2.a.get().
 */
package app.gen;

import android.animation.Animator;

public final class AnimationEndListener
    extends a0_2 {
    public final f0_2 listener = new b0_2(this);
    public final Animator animator;
    public final int priority;
    public int retryCount;

    // the priority argument is not used; the field is always -1
    public AnimationEndListener(Animator animator, int priority) {
        this.animator = animator;
        this.priority = -1;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.a(animator)) {
            h0_2.a.get().a(this.listener);
        }
    }
}
