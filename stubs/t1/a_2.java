package t1;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Stand-in (plain) for an androidx.sqlite / Room internal under the machine-made name that the
 * library-internal code (app/sqlite, app/pellavik/ads) uses. No job reaches it: signatures only,
 * default bodies.
 *
 * A query without arguments (and, with the other constructor, a callback of a request).
 */
public class a_2 implements SupportSQLiteQuery {
    private final String sql;

    public a_2(String sql) {
        this.sql = sql;
    }

    public a_2(Object owner, Object request, int kind, Object extra) {
        this.sql = null;
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
    }

    @Override
    public int getArgCount() {
        return 0;
    }
}
