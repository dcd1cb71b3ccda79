package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.os.CancellationSignal;
import android.util.Pair;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

/**
 * Adapts a framework SQLiteDatabase to SupportSQLiteDatabase. Every method forwards to mDelegate,
 * and close() closes that delegate.
 */
public class FrameworkSqliteDatabase implements SupportSQLiteDatabase {
    /**
     * Passed as the selection args so the framework binds nothing itself. All argument binding
     * goes through the query's bindTo.
     */
    public static final String[] NO_ARGS = new String[0];
    public final SQLiteDatabase mDelegate;

    public FrameworkSqliteDatabase(SQLiteDatabase delegate) {
        this.mDelegate = delegate;
    }

    @Override
    public SupportSQLiteStatement compileStatement(String sql) {
        return new FrameworkSqliteStatement(mDelegate.compileStatement(sql));
    }

    @Override
    public Cursor query(String query) {
        // Goes through the SupportSQLiteQuery overload, so plain SQL uses the same cursor-factory
        // path as bound queries.
        return query(new t1.a_2(query));
    }

    @Override
    public void beginTransactionNonExclusive() {
        mDelegate.beginTransactionNonExclusive();
    }

    @Override
    public void beginTransaction() {
        mDelegate.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        mDelegate.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        mDelegate.endTransaction();
    }

    @Override
    public Cursor query(final SupportSQLiteQuery query, CancellationSignal signal) {
        // Binding happens inside the factory because the SQLiteQuery exists only once the
        // framework has compiled the SQL. bindTo fills it before the cursor is built over it.
        return mDelegate.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery,
                                    String editTable, SQLiteQuery sqLiteQuery) {
                query.bindTo(new FrameworkSqliteProgram(sqLiteQuery));
                return new SQLiteCursor(masterQuery, editTable, sqLiteQuery);
            }
        }, query.getSql(), NO_ARGS, null, signal);
    }

    @Override
    public Cursor query(final SupportSQLiteQuery query) {
        // Same as the overload above, but with no cancellation signal.
        return mDelegate.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery,
                                    String editTable, SQLiteQuery sqLiteQuery) {
                query.bindTo(new FrameworkSqliteProgram(sqLiteQuery));
                return new SQLiteCursor(masterQuery, editTable, sqLiteQuery);
            }
        }, query.getSql(), NO_ARGS, null);
    }

    @Override
    public void execSQL(String sql) {
        mDelegate.execSQL(sql);
    }

    @Override
    public List<android.util.Pair<String, String>> getAttachedDbs() {
        return mDelegate.getAttachedDbs();
    }

    @Override
    public boolean isWriteAheadLoggingEnabled() {
        return mDelegate.isWriteAheadLoggingEnabled();
    }

    @Override
    public void execSQL(String sql, Object[] bindArgs) {
        mDelegate.execSQL(sql, bindArgs);
    }

    @Override
    public boolean inTransaction() {
        return mDelegate.inTransaction();
    }

    @Override
    public void close() {
        mDelegate.close();
    }

    @Override
    public String getPath() {
        return mDelegate.getPath();
    }

    @Override
    public boolean isOpen() {
        return mDelegate.isOpen();
    }
}
