package a8;

/**
 * Stand-in (plain) for a Kotlin runtime class under the machine-made name that app/gen's
 * ConfigMessage uses (it reads only u). No job reaches it: signatures only, default bodies.
 */
public final class c_2 {
    public static final Object u = new Object();
}
