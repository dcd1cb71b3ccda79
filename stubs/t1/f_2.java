package t1;

/**
 * Stand-in (plain) for an androidx.sqlite / Room internal under the machine-made name that the
 * library-internal code (app/sqlite, app/pellavik/ads) uses. No job reaches it: signatures only,
 * default bodies.
 *
 * A record.
 */
public interface f_2 {
    default Object A() {
        return null;
    }
}
