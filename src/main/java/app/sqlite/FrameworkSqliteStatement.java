/*
 * Wraps a framework SQLiteStatement as a SupportSQLiteStatement: binding comes from
 * FrameworkSqliteProgram on the same object, and each execute or simple-query call goes straight
 * to the statement.
 */
package app.sqlite;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public class FrameworkSqliteStatement extends FrameworkSqliteProgram implements SupportSQLiteStatement {
    public final SQLiteStatement statement;

    public FrameworkSqliteStatement(SQLiteStatement delegate) {
        super(delegate);
        this.statement = delegate;
    }

    @Override
    public long executeInsert() {
        return statement.executeInsert();
    }

    @Override
    public int executeUpdateDelete() {
        // Returns the statement's count of affected rows; FrameworkSqliteDatabase.delete and
        // update return this value as their result.
        return statement.executeUpdateDelete();
    }

    @Override
    public void execute() {
        statement.execute();
    }

    @Override
    public long simpleQueryForLong() {
        return statement.simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        return statement.simpleQueryForString();
    }
}
