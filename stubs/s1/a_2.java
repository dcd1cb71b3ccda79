package s1;

import androidx.lifecycle.c_2;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * Stand-in (plain) for a savedstate / lifecycle internal under the machine-made name that
 * androidx/savedstate/b_2 uses. No job reaches it: signatures only, default bodies.
 *
 * An owner of saved state; a gives its lifecycle.
 */
public interface a_2 extends SavedStateRegistryOwner {
    c_2 a();
}
