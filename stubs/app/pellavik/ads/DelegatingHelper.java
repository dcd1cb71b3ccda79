package app.pellavik.ads;

/**
 * Stand-in (plain) for an androidx.sqlite / Room internal under the machine-made name that the
 * library-internal code (app/sqlite, app/pellavik/ads) uses. No job reaches it: signatures only,
 * default bodies.
 *
 * An open helper that wraps another one.
 */
public interface DelegatingHelper {
    t1.c_2 getDelegate();
}
