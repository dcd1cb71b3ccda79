package t1;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Stand-in (plain) for an androidx.sqlite / Room internal under the machine-made name that the
 * library-internal code (app/pellavik/binding) uses. No job reaches it: signatures only,
 * default bodies.
 *
 * A callback of a request.
 */
public class a_2 implements SupportSQLiteQuery {
    public a_2(Object owner, Object request, int kind, Object extra) {
    }

    @Override
    public String getSql() {
        return null;
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
    }

    @Override
    public int getArgCount() {
        return 0;
    }
}
