package app.cast;

/**
 * Stand-in (plain) for a Cast framework internal under the machine-made name the library-internal
 * code uses. No job reaches it: signatures only, default bodies.
 *
 * A listener of sessions of type T.
 */
public class k_2<T> {
}
