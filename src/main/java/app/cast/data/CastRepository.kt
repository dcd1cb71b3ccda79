/*
 * Wraps the DAO of the Room database "cast_db" for playlist names, playlist items and recent
 * videos. Two observable queries are created once, when the repository is built. Each suspend
 * method makes one DAO call and hands the result to an optional callback, so callers must run
 * these methods inside a coroutine.
 */
package app.cast.data

import android.app.Application

import androidx.room.Room

import apps.casttv.screenmirroring.chromecast.database.CastDatabase

class CastRepository(application: Application) {
    // Builds the shared database on first use and keeps it on CastDatabase
    @JvmField
    val dao = (CastDatabase.instance ?: synchronized(CastDatabase.companion) {
        Room.databaseBuilder(application, CastDatabase::class.java, "cast_db").build()
            .also { CastDatabase.instance = it }
    }).dao()

    /**
     * These query results are created once per repository; CastViewModel turns them into LiveData
     * with asLiveData.
     */
    val playListNames = dao.getAllPlaylistNames()
    val recentVideos = dao.getRecentVideos()

    suspend fun insertPlayListName(playListName: PlaylistName, result: LongCallback?) {
        // The id returned by the DAO insert goes to the callback; if the callback is null, the id
        // is dropped.
        val id = dao.insertPlaylistName(playListName)
        result?.onResult(id)
    }

    suspend fun hasPlayListName(name: String, result: BoolCallback?) {
        val names = dao.findPlaylistNames(name)
        // One or more matches give true, so duplicate names give the same answer as a single name.
        if (names.isEmpty()) result?.onResult(false)
        else result?.onResult(true)
    }

    suspend fun insertPlayList(playList: Playlist, result: LongCallback?) {
        val id = dao.insertPlaylistItem(playList)
        result?.onResult(id)
    }

    /**
     * Matches on path and nameId together, so the same path under another nameId reports false.
     */
    suspend fun hasPlayList(path: String, nameId: Int, result: BoolCallback?) {
        val items = dao.findPlaylistItems(path, nameId)
        if (items.isEmpty()) result?.onResult(false)
        else result?.onResult(true)
    }

    suspend fun insertRecentVideos(video: RecentVideo, result: LongCallback?) {
        val id = dao.insertRecentVideo(video)
        result?.onResult(id)
    }
}
