package androidx.lifecycle;

/**
 * Stand-in (plain) for a savedstate / lifecycle internal under the machine-made name that
 * androidx/savedstate/b_2 uses. No job reaches it: signatures only, default bodies.
 *
 * A lifecycle whose state is b_4.
 */
public class e_2 extends c_2 {
    public c_2.c_3 b_4;
}
