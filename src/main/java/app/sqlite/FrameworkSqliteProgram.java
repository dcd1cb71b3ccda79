/*
 * Adapts a framework SQLiteProgram to SupportSQLiteProgram by passing each bind, clear and close
 * call straight to the wrapped program, with the same one-based indexes and no checks of its own.
 */
package app.sqlite;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

public class FrameworkSqliteProgram implements SupportSQLiteProgram {
    public final SQLiteProgram program;

    /**
     * FrameworkSqliteStatement passes its SQLiteStatement here, so binds made through this class
     * land on that same statement.
     */
    public FrameworkSqliteProgram(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void bindNull(int index) {
        program.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        program.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        program.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        program.bindBlob(index, value);
    }

    @Override
    public void close() {
        program.close();
    }

    @Override
    public void clearBindings() {
        program.clearBindings();
    }
}
