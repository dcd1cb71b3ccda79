package app.cast.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.pellavik.ads.j0_2;
import app.pellavik.ads.l0_2;
import app.pellavik.ads.n0_2;
import app.pellavik.ads.r;

/**
 * Data access for the playlist_name, playlist and recent_videos tables. Each SQL string is fixed,
 * and values reach it only through numbered ? placeholders, so bind positions must keep matching
 * placeholder order.
 */
public final class PlaylistDao implements CastDao {
    public final j0_2 db;
    public final r<PlaylistName> playlistNameInsertionAdapter;
    public final r<Playlist> playlistInsertionAdapter;
    public final r<RecentVideo> recentVideoInsertionAdapter;
    /**
     * Each of the six statement fields holds one fixed UPDATE or DELETE. It is built once in the
     * constructor and fetched again by every call of the matching method.
     */
    public final n0_2 renamePlaylistNameStatement;
    public final n0_2 deletePlaylistNameStatement;
    public final n0_2 deletePlaylistItemStatement;
    public final n0_2 deletePlaylistsByNameIdStatement;
    public final n0_2 deleteAllRecentVideosStatement;
    public final n0_2 deleteRecentVideoStatement;

    /**
     * Returns the playlist rows whose path and name_id both match. Position 1 is path and position
     * 2 is nameId, in the order the SQL names them.
     */
    @Override
    public Object findPlaylistItems(String path, int nameId, te.d_2<? super List<Playlist>> continuation) {
        l0_2 query = l0_2.a("SELECT * FROM playlist WHERE path = ? AND name_id = ?", 2);
        if (path == null) {
            query.E(1);
        } else {
            query.x(1, path);
        }
        query.l0(2, nameId);
        CancellationSignal signal = new CancellationSignal();
        return h.c_2.i(this.db, false, signal, new Callable() {
            @Override
            public Object call() {
                // The cursor is opened inside call(), so the table is read only when call() runs,
                // not when findPlaylistItems returns.
                Cursor cursor = r1.c_2.b(PlaylistDao.this.db, query, false, null);
                ArrayList list;
                try {
                    // Columns are looked up by name because SELECT * leaves their order to the
                    // table definition. Reordering table columns needs no change here.
                    int idIndex = r1.b_2.a(cursor, "id");
                    int nameIdIndex = r1.b_2.a(cursor, "name_id");
                    int pathIndex = r1.b_2.a(cursor, "path");
                    int durationIndex = r1.b_2.a(cursor, "duration");
                    int mimeTypeIndex = r1.b_2.a(cursor, "mimeType");
                    int typeIndex = r1.b_2.a(cursor, "type");
                    // getCount() only sizes the list. No matching rows gives an empty list, never
                    // null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        int itemNameId = cursor.getInt(nameIdIndex);
                        String itemPath = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                        String duration = cursor.isNull(durationIndex) ? null : cursor.getString(durationIndex);
                        String mimeType = cursor.isNull(mimeTypeIndex) ? null : cursor.getString(mimeTypeIndex);
                        String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                        list.add(new Playlist(id, itemNameId, itemPath, duration, mimeType, type));
                    }
                } finally {
                    // Runs whether or not reading throws. The cursor is closed first, then
                    // query.i() is called.
                    cursor.close();
                    // The query is released right after its one use in this call(). The get*
                    // methods instead leave this to finalize().
                    query.i();
                }
                return list;
            }
        }, continuation);
    }

    /**
     * Returns every playlist_name row with exactly this name. The SQL has no LIMIT, so more than
     * one row can come back.
     */
    @Override
    public Object findPlaylistNames(String name, te.d_2<? super List<PlaylistName>> continuation) {
        l0_2 query = l0_2.a("SELECT * FROM playlist_name WHERE name = ?", 1);
        if (name == null) {
            query.E(1);
        } else {
            query.x(1, name);
        }
        CancellationSignal signal = new CancellationSignal();
        return h.c_2.i(this.db, false, signal, new Callable() {
            @Override
            public Object call() {
                Cursor cursor = r1.c_2.b(PlaylistDao.this.db, query, false, null);
                ArrayList list;
                try {
                    int idIndex = r1.b_2.a(cursor, "id");
                    int nameIndex = r1.b_2.a(cursor, "name");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        String itemName = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        list.add(new PlaylistName(id, itemName));
                    }
                } finally {
                    cursor.close();
                    query.i();
                }
                return list;
            }
        }, continuation);
    }

    /**
     * All adapters and statements are built here up front. Each holds only its SQL text and the
     * database, no row data.
     */
    public PlaylistDao(j0_2 database) {
        db = database;
        // Bind positions 1 and 2 follow the column list `id`,`name` in the SQL below.
        playlistNameInsertionAdapter = new r(database) {
            @Override
            public void e(t1.f_2 statement, Object entity) {
                PlaylistName playlistName = (PlaylistName) entity;
                Integer id = playlistName.id;
                if (id == null) {
                    statement.E(1);
                } else {
                    statement.l0(1, id.intValue());
                }
                String name = playlistName.name;
                if (name == null) {
                    statement.E(2);
                } else {
                    statement.x(2, name);
                }
            }

            // OR ABORT: a constraint conflict, such as an id that already exists, fails this
            // insert instead of replacing the row.
            @Override
            public String c() {
                return "INSERT OR ABORT INTO `playlist_name` (`id`,`name`) VALUES (?,?)";
            }
        };
        // Positions 1 to 6 follow `id`,`name_id`,`path`,`duration`,`mimeType`,`type`. nameId is an
        // int, so position 2 has no null branch.
        playlistInsertionAdapter = new r(database) {
            @Override
            public void e(t1.f_2 statement, Object entity) {
                Playlist playlist = (Playlist) entity;
                Integer id = playlist.id;
                if (id == null) {
                    statement.E(1);
                } else {
                    statement.l0(1, id.intValue());
                }
                statement.l0(2, playlist.nameId);
                String path = playlist.path;
                if (path == null) {
                    statement.E(3);
                } else {
                    statement.x(3, path);
                }
                String duration = playlist.duration;
                if (duration == null) {
                    statement.E(4);
                } else {
                    statement.x(4, duration);
                }
                String mimeType = playlist.mimeType;
                if (mimeType == null) {
                    statement.E(5);
                } else {
                    statement.x(5, mimeType);
                }
                String type = playlist.type;
                if (type == null) {
                    statement.E(6);
                } else {
                    statement.x(6, type);
                }
            }

            @Override
            public String c() {
                return "INSERT OR ABORT INTO `playlist` (`id`,`name_id`,`path`,`duration`,`mimeType`,`type`) VALUES (?,?,?,?,?,?)";
            }
        };
        // recentVideo.id is always null because of the RecentVideo constructor, so position 1
        // always takes the E branch.
        recentVideoInsertionAdapter = new r(database) {
            @Override
            public void e(t1.f_2 statement, Object entity) {
                RecentVideo recentVideo = (RecentVideo) entity;
                Integer id = recentVideo.id;
                if (id == null) {
                    statement.E(1);
                } else {
                    statement.l0(1, id.intValue());
                }
                String path = recentVideo.path;
                if (path == null) {
                    statement.E(2);
                } else {
                    statement.x(2, path);
                }
                String duration = recentVideo.duration;
                if (duration == null) {
                    statement.E(3);
                } else {
                    statement.x(3, duration);
                }
                String mimeType = recentVideo.mimeType;
                if (mimeType == null) {
                    statement.E(4);
                } else {
                    statement.x(4, mimeType);
                }
            }

            // Every insert adds a new row, so one path can end up with many rows.
            @Override
            public String c() {
                return "INSERT OR ABORT INTO `recent_videos` (`id`,`path`,`duration`,`mimeType`) VALUES (?,?,?,?)";
            }
        };
        // SET comes before WHERE, so the new name binds at position 1 and the id at position 2.
        renamePlaylistNameStatement = new n0_2(database) {
            @Override
            public String c() {
                return "UPDATE playlist_name SET name = ? WHERE id = ?";
            }
        };
        // Removes only the playlist_name row. Playlist rows with that name_id stay unless
        // deletePlaylistsByNameId is also called.
        deletePlaylistNameStatement = new n0_2(database) {
            @Override
            public String c() {
                return "DELETE FROM playlist_name WHERE id= ?";
            }
        };
        deletePlaylistItemStatement = new n0_2(database) {
            @Override
            public String c() {
                return "DELETE FROM playlist WHERE id= ?";
            }
        };
        // Removes every item under one name_id in a single statement.
        deletePlaylistsByNameIdStatement = new n0_2(database) {
            @Override
            public String c() {
                return "DELETE FROM playlist WHERE name_id= ?";
            }
        };
        deleteAllRecentVideosStatement = new n0_2(database) {
            @Override
            public String c() {
                return "DELETE FROM recent_videos";
            }
        };
        // Deletes every row for the path, not just the newest, matching the per-path grouping in
        // getRecentVideos.
        deleteRecentVideoStatement = new n0_2(database) {
            @Override
            public String c() {
                return "DELETE FROM recent_videos WHERE path=?";
            }
        };
    }

    @Override
    public Object deleteRecentVideo(String path, te.d_2<? super re.h_2> continuation) {
        return h.c_2.j(this.db, true, new Callable() {
            @Override
            public Object call() {
                t1.f_2 statement = PlaylistDao.this.deleteRecentVideoStatement.a();
                String value = path;
                if (value == null) {
                    statement.E(1);
                } else {
                    statement.x(1, value);
                }
                // The order is fixed: bind, a(), i(), then A(). n() is reached only when A()
                // returns normally, and j() follows on both the success and the failure path.
                j0_2 database = PlaylistDao.this.db;
                database.a();
                database.i();
                re.h_2 result;
                try {
                    statement.A();
                    PlaylistDao.this.db.n();
                    result = re.h_2.a;
                } catch (Throwable error) {
                    // On failure the statement goes to d() rather than to the flag reset below.
                    // The original error is rethrown unchanged.
                    PlaylistDao.this.db.j();
                    PlaylistDao.this.deleteRecentVideoStatement.d(statement);
                    throw error;
                }
                PlaylistDao.this.db.j();
                // Hands the shared statement back for reuse.
                n0_2 shared = PlaylistDao.this.deleteRecentVideoStatement;
                if (statement == shared.c) {
                    shared.a.set(false);
                }
                return result;
            }
        }, continuation);
    }

    /**
     * One row per distinct path, newest first by the largest id in each group. Rows
     * (1,a),(2,b),(3,a) give a (max 3), then b (max 2). SQLite takes duration and mimeType from
     * the row holding MAX(id).
     */
    @Override
    public kf.b_2<List<RecentVideo>> getRecentVideos() {
        l0_2 query = l0_2.a("SELECT MAX(id), path, duration, mimeType FROM recent_videos GROUP BY path ORDER BY id DESC", 0);
        // Only recent_videos is listed, the one table this query reads.
        return h.c_2.h(this.db, false, new String[]{"recent_videos"}, new Callable() {
            @Override
            public Object call() {
                Cursor cursor = r1.c_2.b(PlaylistDao.this.db, query, false, null);
                ArrayList list;
                try {
                    // Columns are read by position 1 to 3 because the SELECT list fixes their
                    // order. Changing that list means changing these indexes.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Column 0 is MAX(id), which is not read back.
                        String path = cursor.isNull(1) ? null : cursor.getString(1);
                        String duration = cursor.isNull(2) ? null : cursor.getString(2);
                        String mimeType = cursor.isNull(3) ? null : cursor.getString(3);
                        list.add(new RecentVideo(null, path, duration, mimeType));
                    }
                } finally {
                    // Only the cursor is closed here. call() leaves the query usable for later
                    // calls, and it is released in finalize().
                    cursor.close();
                }
                return list;
            }

            @Override
            public void finalize() {
                query.i();
            }
        });
    }

    /**
     * Deletes one playlist row by id. An id with no row deletes nothing and raises no error.
     */
    @Override
    public Object deletePlaylistItem(int id, te.d_2<? super re.h_2> continuation) {
        return h.c_2.j(this.db, true, new Callable() {
            @Override
            public Object call() {
                t1.f_2 statement = PlaylistDao.this.deletePlaylistItemStatement.a();
                statement.l0(1, id);
                j0_2 database = PlaylistDao.this.db;
                database.a();
                database.i();
                try {
                    statement.A();
                    PlaylistDao.this.db.n();
                    return re.h_2.a;
                } finally {
                    // Here success and failure both end by clearing the shared flag. Unlike
                    // deleteRecentVideo, there is no d() call.
                    PlaylistDao.this.db.j();
                    n0_2 shared = PlaylistDao.this.deletePlaylistItemStatement;
                    if (statement == shared.c) {
                        shared.a.set(false);
                    }
                }
            }
        }, continuation);
    }

    /**
     * Deletes every playlist row under one name_id. The playlist_name row itself stays.
     */
    @Override
    public Object deletePlaylistsByNameId(int id, te.d_2<? super re.h_2> continuation) {
        return h.c_2.j(this.db, true, new Callable() {
            @Override
            public Object call() {
                t1.f_2 statement = PlaylistDao.this.deletePlaylistsByNameIdStatement.a();
                statement.l0(1, id);
                j0_2 database = PlaylistDao.this.db;
                database.a();
                database.i();
                try {
                    statement.A();
                    PlaylistDao.this.db.n();
                    return re.h_2.a;
                } finally {
                    PlaylistDao.this.db.j();
                    n0_2 shared = PlaylistDao.this.deletePlaylistsByNameIdStatement;
                    if (statement == shared.c) {
                        shared.a.set(false);
                    }
                }
            }
        }, continuation);
    }

    /**
     * Items of one playlist name. nameId is bound once here, so every run of call() uses that same
     * value.
     */
    @Override
    public kf.b_2<List<Playlist>> getPlaylistItems(int nameId) {
        l0_2 query = l0_2.a("SELECT * FROM playlist WHERE name_id= ?", 1);
        query.l0(1, nameId);
        return h.c_2.h(this.db, false, new String[]{"playlist"}, new Callable() {
            @Override
            public Object call() {
                Cursor cursor = r1.c_2.b(PlaylistDao.this.db, query, false, null);
                ArrayList list;
                try {
                    int idIndex = r1.b_2.a(cursor, "id");
                    int nameIdIndex = r1.b_2.a(cursor, "name_id");
                    int pathIndex = r1.b_2.a(cursor, "path");
                    int durationIndex = r1.b_2.a(cursor, "duration");
                    int mimeTypeIndex = r1.b_2.a(cursor, "mimeType");
                    int typeIndex = r1.b_2.a(cursor, "type");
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
                    cursor.close();
                }
                return list;
            }

            @Override
            public void finalize() {
                query.i();
            }
        });
    }

    /**
     * Adds a new row on every call. Repeated paths are not merged here, only grouped when read in
     * getRecentVideos.
     */
    @Override
    public Object insertRecentVideo(RecentVideo recentVideo, te.d_2<? super Long> continuation) {
        return h.c_2.j(this.db, true, new Callable() {
            @Override
            public Object call() {
                j0_2 database = PlaylistDao.this.db;
                database.a();
                database.i();
                try {
                    long rowId = PlaylistDao.this.recentVideoInsertionAdapter.g(recentVideo);
                    PlaylistDao.this.db.n();
                    return rowId;
                } finally {
                    PlaylistDao.this.db.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object deletePlaylistName(int id, te.d_2<? super re.h_2> continuation) {
        return h.c_2.j(this.db, true, new Callable() {
            @Override
            public Object call() {
                t1.f_2 statement = PlaylistDao.this.deletePlaylistNameStatement.a();
                statement.l0(1, id);
                j0_2 database = PlaylistDao.this.db;
                database.a();
                database.i();
                try {
                    statement.A();
                    PlaylistDao.this.db.n();
                    return re.h_2.a;
                } finally {
                    PlaylistDao.this.db.j();
                    n0_2 shared = PlaylistDao.this.deletePlaylistNameStatement;
                    if (statement == shared.c) {
                        shared.a.set(false);
                    }
                }
            }
        }, continuation);
    }

    /**
     * Returns all playlist names in no set order, since the SQL has no ORDER BY.
     */
    @Override
    public kf.b_2<List<PlaylistName>> getAllPlaylistNames() {
        l0_2 query = l0_2.a("SELECT * FROM playlist_name", 0);
        return h.c_2.h(this.db, false, new String[]{"playlist_name"}, new Callable() {
            @Override
            public Object call() {
                Cursor cursor = r1.c_2.b(PlaylistDao.this.db, query, false, null);
                ArrayList list;
                try {
                    int idIndex = r1.b_2.a(cursor, "id");
                    int nameIndex = r1.b_2.a(cursor, "name");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        list.add(new PlaylistName(id, name));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            public void finalize() {
                query.i();
            }
        });
    }

    /**
     * Empties recent_videos. Failure handling matches deleteRecentVideo: d() on error, flag reset
     * on success.
     */
    @Override
    public Object deleteAllRecentVideos(te.d_2<? super re.h_2> continuation) {
        return h.c_2.j(db, true, new Callable() {
            @Override
            public Object call() {
                t1.f_2 statement = PlaylistDao.this.deleteAllRecentVideosStatement.a();
                j0_2 database = PlaylistDao.this.db;
                database.a();
                database.i();
                re.h_2 result;
                try {
                    statement.A();
                    PlaylistDao.this.db.n();
                    result = re.h_2.a;
                } catch (Throwable error) {
                    PlaylistDao.this.db.j();
                    PlaylistDao.this.deleteAllRecentVideosStatement.d(statement);
                    throw error;
                }
                PlaylistDao.this.db.j();
                // Hands the shared statement back for reuse.
                n0_2 shared = PlaylistDao.this.deleteAllRecentVideosStatement;
                if (statement == shared.c) {
                    shared.a.set(false);
                }
                return result;
            }
        }, continuation);
    }

    /**
     * playlist.id goes to position 1 as given. A non-null id already in the table hits OR ABORT
     * and fails the insert.
     */
    @Override
    public Object insertPlaylistItem(Playlist playlist, te.d_2<? super Long> continuation) {
        return h.c_2.j(this.db, true, new Callable() {
            @Override
            public Object call() {
                j0_2 database = PlaylistDao.this.db;
                database.a();
                database.i();
                try {
                    long rowId = PlaylistDao.this.playlistInsertionAdapter.g(playlist);
                    PlaylistDao.this.db.n();
                    return rowId;
                } finally {
                    PlaylistDao.this.db.j();
                }
            }
        }, continuation);
    }

    /**
     * A non-null id already in playlist_name makes this insert fail under OR ABORT.
     */
    @Override
    public Object insertPlaylistName(PlaylistName playlistName, te.d_2<? super Long> continuation) {
        return h.c_2.j(this.db, true, new Callable() {
            @Override
            public Object call() {
                j0_2 database = PlaylistDao.this.db;
                database.a();
                database.i();
                try {
                    long rowId = PlaylistDao.this.playlistNameInsertionAdapter.g(playlistName);
                    PlaylistDao.this.db.n();
                    return rowId;
                } finally {
                    PlaylistDao.this.db.j();
                }
            }
        }, continuation);
    }

    /**
     * Renames by id. An id with no row updates nothing and raises no error.
     */
    @Override
    public Object renamePlaylistName(String name, int id, te.d_2<? super re.h_2> continuation) {
        return h.c_2.j(this.db, true, new Callable() {
            @Override
            public Object call() {
                t1.f_2 statement = PlaylistDao.this.renamePlaylistNameStatement.a();
                String value = name;
                if (value == null) {
                    statement.E(1);
                } else {
                    statement.x(1, value);
                }
                statement.l0(2, id);
                j0_2 database = PlaylistDao.this.db;
                database.a();
                database.i();
                try {
                    statement.A();
                    PlaylistDao.this.db.n();
                    return re.h_2.a;
                } finally {
                    PlaylistDao.this.db.j();
                    n0_2 shared = PlaylistDao.this.renamePlaylistNameStatement;
                    if (statement == shared.c) {
                        shared.a.set(false);
                    }
                }
            }
        }, continuation);
    }
}
