/*
 * Shared stateless mapper whose id picks the transformation in apply, paired with a JSON read that
 * delegates to tb.b_2.b.
 */
package app.pellavik.ads;

import android.database.Cursor;
import android.util.JsonReader;

import java.io.IOException;

public final class CursorMapper implements x6.t.b_2, tb.b_2.a_2, rc.i_2 {
    public static final CursorMapper INSTANCE = new CursorMapper(0);
    public static final CursorMapper SECOND_INSTANCE = new CursorMapper(1);
    public final int id;

    public CursorMapper(int id) {
        this.id = id;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            case 0:
                return ((t1.b_2) obj).g0();
            case 1:
                // Advances the cursor as a side effect; the result turns false once past the last
                // row, so repeated calls walk every row.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            default:
                // Reads the first column of the cursor's current row as a long.
                return Long.valueOf(((Cursor) obj).getLong(0));
        }
    }

    @Override
    public final Object a(JsonReader jsonReader) throws IOException {
        return tb.b_2.b(jsonReader);
    }
}
