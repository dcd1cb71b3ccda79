/*
 * Room data access for three tables, playlist_name, playlist and recent_videos, implementing
 * CastDao. Methods taking a Continuation run one statement through CoroutinesRoom.execute; reads
 * pass false and writes pass true for the transaction flag, and writes also open their own
 * transaction around the statement. Methods returning Flow hand a query to
 * CoroutinesRoom.createFlow with the table it reads, so Room reruns it when a write invalidates
 * that table. Reads bind 1-based arguments into a pooled RoomSQLiteQuery and map cursor rows to
 * Playlist, PlaylistName or RecentVideo; writes use the adapters and shared statements built once
 * in the constructor.
 */
package app.cast.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class PlaylistDao implements CastDao {
    /**
     * The database that every query, statement and transaction in this class runs against; the
     * adapters and shared statements below are all tied to it in the constructor.
     */
    public final RoomDatabase db;
    /**
     * Insert helpers whose bind() fills placeholders in the column order of their INSERT OR ABORT
     * text; a row that breaks a table constraint makes the insert throw instead of being skipped.
     */
    public final EntityInsertionAdapter<PlaylistName> playlistNameInsertionAdapter;
    public final EntityInsertionAdapter<Playlist> playlistInsertionAdapter;
    public final EntityInsertionAdapter<RecentVideo> recentVideoInsertionAdapter;
    /**
     * Shared statements let one compiled statement be reused across calls; each acquire() below is
     * paired with release() after executeUpdateDelete, whether it returned or threw, so the
     * statement goes back for the next caller.
     */
    public final SharedSQLiteStatement renamePlaylistNameStatement;
    public final SharedSQLiteStatement deletePlaylistNameStatement;
    public final SharedSQLiteStatement deletePlaylistItemStatement;
    public final SharedSQLiteStatement deletePlaylistsByNameIdStatement;
    public final SharedSQLiteStatement deleteAllRecentVideosStatement;
    public final SharedSQLiteStatement deleteRecentVideoStatement;

    @Override
    public Object findPlaylistItems(String path, int nameId, Continuation<? super List<Playlist>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM playlist WHERE path = ? AND name_id = ?", 2);
        if (path == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, path);
        }
        query.bindLong(2, nameId);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(this.db, false, signal, new Callable() {
            @Override
            public Object call() {
                Cursor cursor = DBUtil.query(PlaylistDao.this.db, query, false, null);
                ArrayList list;
                try {
                    // Columns are found by name, so the mapping does not depend on the table's
                    // column order; a missing column makes getColumnIndexOrThrow throw before any
                    // row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name_id");
                    int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int mimeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mimeType");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    // Sized to the row count, so an empty result gives an empty list, never null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The isNull check keeps a NULL id as null, while name_id is read with
                        // getInt and has no null branch.
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        int itemNameId = cursor.getInt(nameIdIndex);
                        // A NULL in path, duration, mimeType or type is passed on to the Playlist
                        // constructor, whose not-null checks then throw and end the read.
                        String itemPath = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                        String duration = cursor.isNull(durationIndex) ? null : cursor.getString(durationIndex);
                        String mimeType = cursor.isNull(mimeTypeIndex) ? null : cursor.getString(mimeTypeIndex);
                        String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                        list.add(new Playlist(id, itemNameId, itemPath, duration, mimeType, type));
                    }
                } finally {
                    // Runs whether or not reading throws. The cursor is closed first, then
                    // the query is released.
                    cursor.close();
                    query.release();
                }
                // Handed back to CoroutinesRoom, which resumes the continuation with it; an
                // exception from the loop reaches the calling coroutine instead.
                return list;
            }
        }, continuation);
    }

    @Override
    public Object findPlaylistNames(String name, Continuation<? super List<PlaylistName>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM playlist_name WHERE name = ?", 1);
        if (name == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, name);
        }
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(this.db, false, signal, new Callable() {
            @Override
            public Object call() {
                Cursor cursor = DBUtil.query(PlaylistDao.this.db, query, false, null);
                ArrayList list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        // A NULL name reaches the PlaylistName constructor and makes it throw.
                        String itemName = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        list.add(new PlaylistName(id, itemName));
                    }
                } finally {
                    // Unlike the queries behind the Flow methods, this one is used once, so it is
                    // released as soon as the cursor is closed.
                    cursor.close();
                    query.release();
                }
                return list;
            }
        }, continuation);
    }

    /**
     * Builds every insertion adapter and shared statement once against the given database, so
     * later calls only bind values and run them.
     */
    public PlaylistDao(RoomDatabase database) {
        db = database;
        playlistNameInsertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // Positions 1 and 2 follow the (`id`,`name`) order in createQuery; a null id binds
                // NULL.
                PlaylistName playlistName = (PlaylistName) entity;
                Integer id = playlistName.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    // The Integer is widened to long because bindLong is the only integer binder
                    // on SupportSQLiteStatement.
                    statement.bindLong(1, id.intValue());
                }
                String name = playlistName.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `playlist_name` (`id`,`name`) VALUES (?,?)";
            }
        };
        playlistInsertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // Six placeholders in the same order as the column list in createQuery: id,
                // name_id, path, duration, mimeType, type. Reordering either side without the
                // other would store values in the wrong columns.
                Playlist playlist = (Playlist) entity;
                Integer id = playlist.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id.intValue());
                }
                // nameId is a primitive int, so it is bound without a null branch.
                statement.bindLong(2, playlist.nameId);
                String path = playlist.path;
                if (path == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, path);
                }
                String duration = playlist.duration;
                if (duration == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, duration);
                }
                String mimeType = playlist.mimeType;
                if (mimeType == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, mimeType);
                }
                String type = playlist.type;
                if (type == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, type);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `playlist` (`id`,`name_id`,`path`,`duration`,`mimeType`,`type`) VALUES (?,?,?,?,?,?)";
            }
        };
        // recentVideo.id is always null because of the RecentVideo constructor, so position 1
        // always takes the bindNull branch.
        recentVideoInsertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // Binds id, path, duration and mimeType to positions 1 to 4, matching the column
                // list in createQuery.
                RecentVideo recentVideo = (RecentVideo) entity;
                Integer id = recentVideo.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id.intValue());
                }
                String path = recentVideo.path;
                if (path == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, path);
                }
                String duration = recentVideo.duration;
                if (duration == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, duration);
                }
                String mimeType = recentVideo.mimeType;
                if (mimeType == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, mimeType);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `recent_videos` (`id`,`path`,`duration`,`mimeType`) VALUES (?,?,?,?)";
            }
        };
        // Placeholder 1 is the new name and placeholder 2 is the id, the order in which
        // renamePlaylistName binds them.
        renamePlaylistNameStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE playlist_name SET name = ? WHERE id = ?";
            }
        };
        // Deletes by the row's own id.
        deletePlaylistNameStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM playlist_name WHERE id= ?";
            }
        };
        // Targets one playlist row by its own id, unlike the name_id statement below, which clears
        // every item that shares a name_id.
        deletePlaylistItemStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM playlist WHERE id= ?";
            }
        };
        deletePlaylistsByNameIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM playlist WHERE name_id= ?";
            }
        };
        // No WHERE clause: every recent_videos row is removed.
        deleteAllRecentVideosStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM recent_videos";
            }
        };
        // Matches on path, so every history row for that path is removed, not only the newest.
        deleteRecentVideoStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM recent_videos WHERE path=?";
            }
        };
    }

    @Override
    public Object deleteRecentVideo(String path, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement statement = PlaylistDao.this.deleteRecentVideoStatement.acquire();
                String value = path;
                // A null path binds NULL, which matches no row, so the call completes without
                // deleting anything.
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value);
                }
                // The order is fixed: bind, assertNotMainThread(), beginTransaction(), then
                // executeUpdateDelete(). setTransactionSuccessful() is reached only when that
                // returns normally, and endTransaction() follows on both the success and the
                // failure path.
                RoomDatabase database = PlaylistDao.this.db;
                database.assertNotMainThread();
                database.beginTransaction();
                Unit result;
                try {
                    statement.executeUpdateDelete();
                    PlaylistDao.this.db.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } catch (Throwable error) {
                    // On failure the transaction is ended and the statement released here.
                    // The original error is rethrown unchanged.
                    PlaylistDao.this.db.endTransaction();
                    PlaylistDao.this.deleteRecentVideoStatement.release(statement);
                    throw error;
                }
                PlaylistDao.this.db.endTransaction();
                // Hands the shared statement back for reuse.
                PlaylistDao.this.deleteRecentVideoStatement.release(statement);
                return result;
            }
        }, continuation);
    }

    @Override
    public Flow<List<RecentVideo>> getRecentVideos() {
        // Acquired once for the lifetime of the Flow; it has no arguments to bind and is released
        // only in finalize().
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT MAX(id), path, duration, mimeType FROM recent_videos GROUP BY path ORDER BY id DESC", 0);
        // Watching recent_videos makes Room run call() again after each write to that table, such
        // as insertRecentVideo or either delete method.
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"recent_videos"}, new Callable() {
            @Override
            public Object call() {
                Cursor cursor = DBUtil.query(PlaylistDao.this.db, query, false, null);
                ArrayList list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Column 0 is MAX(id), which is not read back.
                        String path = cursor.isNull(1) ? null : cursor.getString(1);
                        String duration = cursor.isNull(2) ? null : cursor.getString(2);
                        String mimeType = cursor.isNull(3) ? null : cursor.getString(3);
                        // A NULL in path, duration or mimeType makes the RecentVideo constructor
                        // throw.
                        list.add(new RecentVideo(null, path, duration, mimeType));
                    }
                } finally {
                    // Only the cursor is closed on each run; the query must stay acquired for
                    // later runs of this callable.
                    cursor.close();
                }
                return list;
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Object deletePlaylistItem(int id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement statement = PlaylistDao.this.deletePlaylistItemStatement.acquire();
                statement.bindLong(1, id);
                RoomDatabase database = PlaylistDao.this.db;
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    PlaylistDao.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Success and failure both end the transaction and release the statement
                    // here.
                    PlaylistDao.this.db.endTransaction();
                    PlaylistDao.this.deletePlaylistItemStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object deletePlaylistsByNameId(int id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement statement = PlaylistDao.this.deletePlaylistsByNameIdStatement.acquire();
                statement.bindLong(1, id);
                RoomDatabase database = PlaylistDao.this.db;
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    PlaylistDao.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PlaylistDao.this.db.endTransaction();
                    PlaylistDao.this.deletePlaylistsByNameIdStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<Playlist>> getPlaylistItems(int nameId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM playlist WHERE name_id= ?", 1);
        query.bindLong(1, nameId);
        // Only the playlist table is observed, so writes to playlist_name do not rerun this query.
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"playlist"}, new Callable() {
            @Override
            public Object call() {
                Cursor cursor = DBUtil.query(PlaylistDao.this.db, query, false, null);
                ArrayList list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name_id");
                    int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int mimeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mimeType");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    // Built fresh on each run, so each emission is a new list that reflects the
                    // table at that moment.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        int itemNameId = cursor.getInt(nameIdIndex);
                        String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                        String duration = cursor.isNull(durationIndex) ? null : cursor.getString(durationIndex);
                        String mimeType = cursor.isNull(mimeTypeIndex) ? null : cursor.getString(mimeTypeIndex);
                        String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                        list.add(new Playlist(id, itemNameId, path, duration, mimeType, type));
                    }
                } finally {
                    // The query stays acquired because the next invalidation runs call() again
                    // with it; finalize() releases it.
                    cursor.close();
                }
                return list;
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Object insertRecentVideo(RecentVideo recentVideo, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable() {
            @Override
            public Object call() {
                RoomDatabase database = PlaylistDao.this.db;
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // If the insert throws, setTransactionSuccessful is skipped, and the finally
                    // block ends the transaction without committing it.
                    long rowId = PlaylistDao.this.recentVideoInsertionAdapter.insertAndReturnId(recentVideo);
                    PlaylistDao.this.db.setTransactionSuccessful();
                    // The primitive long is boxed on return, and CoroutinesRoom passes it to the
                    // continuation as the Long result.
                    return rowId;
                } finally {
                    PlaylistDao.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deletePlaylistName(int id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement statement = PlaylistDao.this.deletePlaylistNameStatement.acquire();
                statement.bindLong(1, id);
                RoomDatabase database = PlaylistDao.this.db;
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    PlaylistDao.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PlaylistDao.this.db.endTransaction();
                    PlaylistDao.this.deletePlaylistNameStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<PlaylistName>> getAllPlaylistNames() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM playlist_name", 0);
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"playlist_name"}, new Callable() {
            @Override
            public Object call() {
                Cursor cursor = DBUtil.query(PlaylistDao.this.db, query, false, null);
                ArrayList list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        // A NULL name ends the run with an exception from the PlaylistName
                        // constructor.
                        list.add(new PlaylistName(id, name));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * Empties recent_videos. Failure handling matches deleteRecentVideo.
     */
    @Override
    public Object deleteAllRecentVideos(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable() {
            @Override
            public Object call() {
                // Nothing is bound, because this statement has no placeholder.
                SupportSQLiteStatement statement = PlaylistDao.this.deleteAllRecentVideosStatement.acquire();
                RoomDatabase database = PlaylistDao.this.db;
                database.assertNotMainThread();
                database.beginTransaction();
                Unit result;
                try {
                    // After the commit, getRecentVideos runs again and emits an empty list.
                    statement.executeUpdateDelete();
                    PlaylistDao.this.db.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } catch (Throwable error) {
                    PlaylistDao.this.db.endTransaction();
                    PlaylistDao.this.deleteAllRecentVideosStatement.release(statement);
                    throw error;
                }
                PlaylistDao.this.db.endTransaction();
                // Hands the shared statement back for reuse.
                PlaylistDao.this.deleteAllRecentVideosStatement.release(statement);
                return result;
            }
        }, continuation);
    }

    @Override
    public Object insertPlaylistItem(Playlist playlist, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable() {
            @Override
            public Object call() {
                RoomDatabase database = PlaylistDao.this.db;
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    long rowId = PlaylistDao.this.playlistInsertionAdapter.insertAndReturnId(playlist);
                    PlaylistDao.this.db.setTransactionSuccessful();
                    return rowId;
                } finally {
                    PlaylistDao.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertPlaylistName(PlaylistName playlistName, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable() {
            @Override
            public Object call() {
                RoomDatabase database = PlaylistDao.this.db;
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    long rowId = PlaylistDao.this.playlistNameInsertionAdapter.insertAndReturnId(playlistName);
                    PlaylistDao.this.db.setTransactionSuccessful();
                    return rowId;
                } finally {
                    PlaylistDao.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object renamePlaylistName(String name, int id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement statement = PlaylistDao.this.renamePlaylistNameStatement.acquire();
                String value = name;
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value);
                }
                // The id goes to placeholder 2 because name comes before id in the UPDATE text.
                statement.bindLong(2, id);
                RoomDatabase database = PlaylistDao.this.db;
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    PlaylistDao.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PlaylistDao.this.db.endTransaction();
                    PlaylistDao.this.renamePlaylistNameStatement.release(statement);
                }
            }
        }, continuation);
    }
}
