/*
 * Declares the queries for playlists and recent videos. The suspend functions are single reads or
 * writes that must be called from a coroutine, while getRecentVideos, getPlaylistItems and
 * getAllPlaylistNames return a Flow to be collected. findPlaylistItems and getPlaylistItems tie
 * Playlist rows to a PlaylistName through nameId.
 */
package app.cast.data

import kotlinx.coroutines.flow.Flow

/**
 * The DAO of CastDatabase; PlaylistDao is its implementation.
 */
interface CastDao {
    suspend fun findPlaylistItems(path: String, nameId: Int): List<Playlist>

    suspend fun findPlaylistNames(name: String): List<PlaylistName>

    suspend fun deleteRecentVideo(path: String)

    fun getRecentVideos(): Flow<List<RecentVideo>>

    suspend fun deletePlaylistItem(id: Int)

    suspend fun deletePlaylistsByNameId(id: Int)

    fun getPlaylistItems(nameId: Int): Flow<List<Playlist>>

    suspend fun insertRecentVideo(recentVideo: RecentVideo): Long

    suspend fun deletePlaylistName(id: Int)

    fun getAllPlaylistNames(): Flow<List<PlaylistName>>

    suspend fun deleteAllRecentVideos()

    suspend fun insertPlaylistItem(playlist: Playlist): Long

    suspend fun insertPlaylistName(playlistName: PlaylistName): Long

    suspend fun renamePlaylistName(name: String, id: Int)
}
