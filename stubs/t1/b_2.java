package t1;

/**
 * Stand-in (plain) for an androidx.sqlite / Room internal under the machine-made name that the
 * library-internal code (app/sqlite, app/pellavik/ads) uses. No job reaches it: signatures only,
 * default bodies.
 *
 * A database.
 */
public interface b_2 {
    default Object g0() {
        return null;
    }

    default Object s() {
        return null;
    }
}
