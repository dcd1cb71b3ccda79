package androidx.lifecycle;

/**
 * Stand-in (plain) for a savedstate / lifecycle internal under the machine-made name that
 * androidx/savedstate/b_2 uses. No job reaches it: signatures only, default bodies.
 *
 * A lifecycle: a adds an observer; c_3 are its states.
 */
public abstract class c_2 {
    public void a(Object observer) {
    }

    public enum c_3 {
        INITIALIZED
    }
}
