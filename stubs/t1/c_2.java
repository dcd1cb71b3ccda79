package t1;

/**
 * Stand-in (plain) for an androidx.sqlite / Room internal under the machine-made name that the
 * library-internal code (app/sqlite, app/pellavik/ads) uses. No job reaches it: signatures only,
 * default bodies.
 *
 * An open helper: E0 opens the database for writing.
 */
public interface c_2 {
    b_2 E0();

    void close();

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
