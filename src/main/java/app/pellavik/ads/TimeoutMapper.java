/*
 * Id-switched mapper for database, timeout and cursor cases, with shared instances for ids 0 and 2
 * and a deferred callback that does nothing but read a static field.
 */
package app.pellavik.ads;

import android.database.Cursor;

public final class TimeoutMapper implements x6.t.b_2, uc.a_2.a_3, rc.i_2 {
    public static final TimeoutMapper INSTANCE = new TimeoutMapper(0);
    public static final TimeoutMapper SECOND_INSTANCE = new TimeoutMapper(2);
    public final int id;

    public TimeoutMapper(int id) {
        this.id = id;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            case 0:
                return ((t1.b_2) obj).s();
            case 1:
                Throwable cause = (Throwable) obj;
                n6.b_2 unused = x6.t.x;
                // Never returns normally: the incoming throwable becomes the cause of a y6.a_2
                // carrying the timeout message.
                throw new y6.a_2("Timed out while trying to open db.", cause);
            default:
                return Long.valueOf(((Cursor) obj).getLong(0));
        }
    }

    @Override
    public final void e(uc.b_2 deferred) {
        int unused = lb.s_2.c;
    }
}
