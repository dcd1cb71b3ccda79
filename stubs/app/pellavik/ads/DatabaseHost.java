package app.pellavik.ads;

/**
 * Stand-in (plain) for an androidx.sqlite / Room internal under the machine-made name that the
 * library-internal code (app/sqlite, app/pellavik/ads) uses. No job reaches it: signatures only,
 * default bodies.
 *
 * A database and its callbacks.
 */
public class DatabaseHost {
    /** Hears that the database was created or opened. */
    public static class Callback {
    }
}
