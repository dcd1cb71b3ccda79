/*
 * Concrete Room database over three tables, playlist, playlist_name and recent_videos, at schema
 * version 1. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, opens and
 * validates that schema, then hands it to the configured SQLite open-helper factory. dao() lazily
 * builds one PlaylistDao shared by all callers. The same three table names appear in
 * createAllTables, dropAllTables, onValidateSchema, clearAllTables and createInvalidationTracker,
 * so a schema change must touch all of them together.
 */
package apps.casttv.screenmirroring.chromecast.database;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.cast.data.CastDao;
import app.cast.data.PlaylistDao;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class CastDatabase_Impl extends CastDatabase {
    /**
     * Created at most once by dao(); volatile so the unlocked null check there sees a fully
     * published instance.
     */
    public volatile CastDao _dao;

    /**
     * Double-checked locking: the first read skips the lock once the DAO exists, and the second
     * check inside synchronized stops two threads that both saw null from building two PlaylistDao
     * objects.
     */
    @Override // apps.casttv.screenmirroring.chromecast.database.CastDatabase
    public CastDao dao() {
        CastDao castDao;
        if (this._dao != null) {
            return this._dao;
        }
        synchronized (this) {
            if (this._dao == null) {
                this._dao = new PlaylistDao(this);
            }
            castDao = this._dao;
        }
        return castDao;
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Delegate(1) declares schema version 1 for this helper.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `playlist`");
                db.execSQL("DROP TABLE IF EXISTS `playlist_name`");
                db.execSQL("DROP TABLE IF EXISTS `recent_videos`");
                List list = CastDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Only checks that each registered callback is non-null, throwing
                        // NullPointerException on a null entry; no callback method is invoked.
                        Objects.requireNonNull(CastDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                List list = CastDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Same non-null check as in dropAllTables; callbacks are not told about
                        // creation here.
                        Objects.requireNonNull(CastDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                // Stored before the tracker is initialised and callbacks run, so both work against
                // the database just opened.
                CastDatabase_Impl.this.mDatabase = db;
                CastDatabase_Impl.this.internalInitInvalidationTracker(db);
                List list = CastDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Callbacks run in registration order, each receiving the same database
                        // handle.
                        CastDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // Every id is INTEGER PRIMARY KEY AUTOINCREMENT, so ids are not reused after
                // deletion; all other columns are NOT NULL, and no foreign key is declared on
                // playlist.name_id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `playlist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name_id` INTEGER NOT NULL, `path` TEXT NOT NULL, `duration` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `type` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `playlist_name` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `recent_videos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `path` TEXT NOT NULL, `duration` TEXT NOT NULL, `mimeType` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash stored in row 42 must equal the first hash passed to RoomOpenHelper
                // below; a schema change that updates only one of them makes Room's identity check
                // fail on open.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '63e0eef5c00f3c12f23c9e78c93b3ad7')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
                // Runs after migrations; this schema creates no FTS tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Column arguments are name, type, notNull, primary-key position, default value
                // and created-from; id is nullable at position 1, matching an INTEGER PRIMARY KEY
                // column with no NOT NULL clause.
                HashMap columnsPlaylist = new HashMap(6);
                columnsPlaylist.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                columnsPlaylist.put("name_id", new TableInfo.Column("name_id", "INTEGER", true, 0, null, 1));
                columnsPlaylist.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                columnsPlaylist.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, null, 1));
                columnsPlaylist.put("mimeType", new TableInfo.Column("mimeType", "TEXT", true, 0, null, 1));
                columnsPlaylist.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                HashSet foreignKeysPlaylist = new HashSet(0);
                HashSet indicesPlaylist = new HashSet(0);
                TableInfo infoPlaylist = new TableInfo("playlist", columnsPlaylist, foreignKeysPlaylist, indicesPlaylist);
                TableInfo existingPlaylist = TableInfo.read(db, "playlist");
                // Validation stops at the first table that differs: a playlist table without the
                // type column, for example, returns false with the expected and found layouts, and
                // the later tables are not read.
                if (!infoPlaylist.equals(existingPlaylist)) {
                    return new RoomOpenHelper.ValidationResult(false, "playlist(apps.casttv.screenmirroring.chromecast.database.Playlist).\n Expected:\n" + infoPlaylist + "\n Found:\n" + existingPlaylist);
                }
                HashMap columnsPlaylistName = new HashMap(2);
                columnsPlaylistName.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                columnsPlaylistName.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                HashSet foreignKeysPlaylistName = new HashSet(0);
                HashSet indicesPlaylistName = new HashSet(0);
                TableInfo infoPlaylistName = new TableInfo("playlist_name", columnsPlaylistName, foreignKeysPlaylistName, indicesPlaylistName);
                TableInfo existingPlaylistName = TableInfo.read(db, "playlist_name");
                if (!infoPlaylistName.equals(existingPlaylistName)) {
                    return new RoomOpenHelper.ValidationResult(false, "playlist_name(apps.casttv.screenmirroring.chromecast.database.PlaylistName).\n Expected:\n" + infoPlaylistName + "\n Found:\n" + existingPlaylistName);
                }
                HashMap columnsRecentVideos = new HashMap(4);
                columnsRecentVideos.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                columnsRecentVideos.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                columnsRecentVideos.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, null, 1));
                columnsRecentVideos.put("mimeType", new TableInfo.Column("mimeType", "TEXT", true, 0, null, 1));
                HashSet foreignKeysRecentVideos = new HashSet(0);
                HashSet indicesRecentVideos = new HashSet(0);
                TableInfo infoRecentVideos = new TableInfo("recent_videos", columnsRecentVideos, foreignKeysRecentVideos, indicesRecentVideos);
                TableInfo existingRecentVideos = TableInfo.read(db, "recent_videos");
                // Validation succeeds, with a null message, only once all three tables match.
                if (infoRecentVideos.equals(existingRecentVideos)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "recent_videos(apps.casttv.screenmirroring.chromecast.database.RecentVideos).\n Expected:\n" + infoRecentVideos + "\n Found:\n" + existingRecentVideos);
            }
        }, "63e0eef5c00f3c12f23c9e78c93b3ad7", "45b8bc23a8139fcb8ac057dcb4e1dfee");
        Context context = databaseConfiguration.context;
        String name = databaseConfiguration.name;
        if (context != null) {
            // The configured factory builds the actual helper, using the configuration's name and
            // roomOpenHelper as its callback.
            return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(roomOpenHelper).build());
        }
        // Reached only when the configuration carries no Context.
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Rejects calls from the main thread, since the deletes, checkpoint and VACUUM below
        // block.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // All three deletes share one transaction, so either every table is emptied or, on
            // failure, none is.
            db.execSQL("DELETE FROM `playlist`");
            db.execSQL("DELETE FROM `playlist_name`");
            db.execSQL("DELETE FROM `recent_videos`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even if a delete threw; the full WAL checkpoint copies the log into the main
            // file before VACUUM rebuilds it.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so when this is called within an outer
            // transaction the rows are still deleted but the file is not compacted.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views; writes to any of the three named
        // tables notify observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "playlist", "playlist_name", "recent_videos");
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap typeConverters = new HashMap();
        // CastDao needs no type converters, so it maps to an empty list.
        typeConverters.put(CastDao.class, Collections.emptyList());
        return typeConverters;
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs or auto-migrations are declared, so Room has nothing to run
        // automatically between versions.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }
}
