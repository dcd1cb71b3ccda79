package app.pellavik.binding;

/**
 * Stand-in (plain) for a Play services measurement internal under the machine-made name that
 * ipc/MultiHandler uses. No job reaches it: signatures only, default bodies.
 *
 * The scope an expression is evaluated in.
 */
public class y_2 {
}
