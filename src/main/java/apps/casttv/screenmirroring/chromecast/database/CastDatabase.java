/*
 * Abstract Room database whose only data access point is dao(); CastDatabase_Impl supplies the
 * tables and the DAO.
 */
package apps.casttv.screenmirroring.chromecast.database;

import androidx.room.RoomDatabase;

import app.cast.data.CastDao;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CastDatabase extends RoomDatabase {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Volatile so a value written by one thread is visible to readers on other threads.
     */
    public static volatile CastDatabase instance;

    public abstract CastDao dao();

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
