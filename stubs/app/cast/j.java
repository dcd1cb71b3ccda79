package app.cast;

/**
 * Stand-in (plain) for a Cast framework internal under the machine-made name the library-internal
 * code uses. No job reaches it: signatures only, default bodies.
 *
 * The session manager; a adds a listener of sessions of a class.
 */
public class j {
    public void a(Object listener, Class<?> sessionClass) {
    }
}
