/*
 * Adapts a framework SQLiteDatabase to SupportSQLiteDatabase. Most methods pass straight to
 * mDelegate. Queries go through rawQueryWithFactory with a cursor factory that binds the
 * SupportSQLiteQuery's arguments into the framework SQLiteQuery when the cursor is created. delete
 * and update build their SQL text, compile it through compileStatement, bind arguments with
 * SimpleSQLiteQuery.bind and return executeUpdateDelete's row count.
 */
package app.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.util.Pair;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.Locale;

public class FrameworkSqliteDatabase implements SupportSQLiteDatabase {
    /**
     * Passed as the selection arguments to rawQueryWithFactory, because the real arguments are
     * bound by the cursor factory through query.bindTo rather than through this array.
     */
    public static final String[] NO_ARGS = new String[0];
    public final SQLiteDatabase mDelegate;

    public FrameworkSqliteDatabase(SQLiteDatabase delegate) {
        this.mDelegate = delegate;
    }

    @Override
    public SupportSQLiteStatement compileStatement(String sql) {
        // The wrapper binds and executes against the same compiled framework statement.
        return new FrameworkSqliteStatement(mDelegate.compileStatement(sql));
    }

    @Override
    public Cursor query(String query) {
        // A plain string becomes a SimpleSQLiteQuery without arguments, so it takes the same
        // factory path as every other query.
        return query(new SimpleSQLiteQuery(query));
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
        // newCursor runs when the delegate creates the cursor; bindTo fills the placeholders in
        // sqLiteQuery before the SQLiteCursor is built on it, and the signal lets the caller
        // cancel the query.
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
        // Same path as the method above, without a cancellation signal.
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

    // The members below complete SupportSQLiteDatabase, on the same delegate.

    /** The conflict clauses, indexed by SQLiteDatabase's CONFLICT_ constants. */
    private static final String[] CONFLICT_CLAUSES =
            {"", " OR ROLLBACK", " OR ABORT", " OR FAIL", " OR IGNORE", " OR REPLACE"};

    @Override
    public void beginTransactionWithListener(SQLiteTransactionListener listener) {
        mDelegate.beginTransactionWithListener(listener);
    }

    @Override
    public void beginTransactionWithListenerNonExclusive(SQLiteTransactionListener listener) {
        mDelegate.beginTransactionWithListenerNonExclusive(listener);
    }

    @Override
    public boolean isDbLockedByCurrentThread() {
        return mDelegate.isDbLockedByCurrentThread();
    }

    @Override
    public boolean yieldIfContendedSafely() {
        return mDelegate.yieldIfContendedSafely();
    }

    @Override
    public boolean yieldIfContendedSafely(long sleepAfterYieldDelay) {
        return mDelegate.yieldIfContendedSafely(sleepAfterYieldDelay);
    }

    @Override
    public int getVersion() {
        return mDelegate.getVersion();
    }

    @Override
    public void setVersion(int version) {
        mDelegate.setVersion(version);
    }

    @Override
    public long getMaximumSize() {
        return mDelegate.getMaximumSize();
    }

    @Override
    public long setMaximumSize(long numBytes) {
        return mDelegate.setMaximumSize(numBytes);
    }

    @Override
    public long getPageSize() {
        return mDelegate.getPageSize();
    }

    @Override
    public void setPageSize(long numBytes) {
        mDelegate.setPageSize(numBytes);
    }

    @Override
    public Cursor query(String query, Object[] bindArgs) {
        // bindArgs travel inside the SimpleSQLiteQuery and are bound in order by the cursor
        // factory.
        return query(new SimpleSQLiteQuery(query, bindArgs));
    }

    @Override
    public long insert(String table, int conflictAlgorithm, ContentValues values) {
        // conflictAlgorithm is one of SQLiteDatabase's CONFLICT_ constants and no null-column hack
        // is given; the row ID from insertWithOnConflict is returned as is.
        return mDelegate.insertWithOnConflict(table, null, values, conflictAlgorithm);
    }

    @Override
    public int delete(String table, String whereClause, Object[] whereArgs) {
        // Example: table "user" with whereClause "id=?" gives "DELETE FROM user WHERE id=?"; a
        // null or empty whereClause gives "DELETE FROM user", which removes every row. The table
        // name is inserted without quoting.
        String sql = "DELETE FROM " + table
                + (whereClause == null || whereClause.isEmpty() ? "" : " WHERE " + whereClause);
        SupportSQLiteStatement statement = compileStatement(sql);
        // whereArgs are bound in order to the ? placeholders in whereClause.
        SimpleSQLiteQuery.bind(statement, whereArgs);
        return statement.executeUpdateDelete();
    }

    @Override
    public int update(String table, int conflictAlgorithm, ContentValues values, String whereClause,
                      Object[] whereArgs) {
        // conflictAlgorithm indexes CONFLICT_CLAUSES, so it must be 0 to 5; any other value throws
        // ArrayIndexOutOfBoundsException.
        StringBuilder sql = new StringBuilder("UPDATE").append(CONFLICT_CLAUSES[conflictAlgorithm])
                .append(' ').append(table).append(" SET ");
        // One slot per column plus one per where argument: the SET placeholders come before the
        // WHERE placeholders in the SQL, so the column values fill the first slots and whereArgs
        // follow.
        int argCount = values.size() + (whereArgs == null ? 0 : whereArgs.length);
        Object[] bindArgs = new Object[argCount];
        int i = 0;
        // Each column and its value are taken in the same loop, so placeholders and arguments stay
        // paired whatever order keySet yields. Example: values {name:"a", age:3}, table "user",
        // whereClause "id=?", whereArgs {7} and CONFLICT_REPLACE give "UPDATE OR REPLACE user SET
        // name=?,age=? WHERE id=?" with arguments ["a", 3, 7]; with empty values the SQL has no
        // assignment after SET and SQLite rejects it when compiling.
        for (String column : values.keySet()) {
            sql.append(i > 0 ? "," : "").append(column).append("=?");
            bindArgs[i++] = values.get(column);
        }
        if (whereArgs != null) {
            // Copies the where arguments starting at i, right after the last column value.
            System.arraycopy(whereArgs, 0, bindArgs, i, whereArgs.length);
        }
        if (whereClause != null && !whereClause.isEmpty()) {
            sql.append(" WHERE ").append(whereClause);
        }
        SupportSQLiteStatement statement = compileStatement(sql.toString());
        SimpleSQLiteQuery.bind(statement, bindArgs);
        return statement.executeUpdateDelete();
    }

    @Override
    public boolean isReadOnly() {
        return mDelegate.isReadOnly();
    }

    @Override
    public boolean needUpgrade(int newVersion) {
        return mDelegate.needUpgrade(newVersion);
    }

    @Override
    public void setLocale(Locale locale) {
        mDelegate.setLocale(locale);
    }

    @Override
    public void setMaxSqlCacheSize(int cacheSize) {
        mDelegate.setMaxSqlCacheSize(cacheSize);
    }

    @Override
    public void setForeignKeyConstraintsEnabled(boolean enabled) {
        mDelegate.setForeignKeyConstraintsEnabled(enabled);
    }

    @Override
    public boolean enableWriteAheadLogging() {
        return mDelegate.enableWriteAheadLogging();
    }

    @Override
    public void disableWriteAheadLogging() {
        mDelegate.disableWriteAheadLogging();
    }

    @Override
    public boolean isDatabaseIntegrityOk() {
        return mDelegate.isDatabaseIntegrityOk();
    }
}
