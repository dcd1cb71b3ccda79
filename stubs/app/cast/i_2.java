package app.cast;

/**
 * Stand-in (plain) for a Cast framework internal under the machine-made name the library-internal
 * code uses. No job reaches it: signatures only, default bodies.
 *
 * A session; j gives its remote object.
 */
public class i_2 {
    public r8.a_2 j() {
        return null;
    }
}
