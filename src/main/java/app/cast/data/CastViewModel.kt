/*
 * Owns one CastRepository and exposes its two queries as LiveData. Each method starts a coroutine
 * in viewModelScope, so the work is cancelled when the ViewModel is cleared. Each method returns
 * the Job, and its callback fires only once the repository call finishes.
 */
package app.cast.data

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

class CastViewModel(application: Application) : ViewModel() {

    @JvmField
    val repository = CastRepository(application)
    @JvmField
    val playListNames = repository.playListNames.asLiveData()
    val recentVideos = repository.recentVideos.asLiveData()

    fun hasPlayListName(name: String, result: BoolCallback?) =
        viewModelScope.launch {
            repository.hasPlayListName(name, result)
        }

    fun insertPlayListName(playListName: PlaylistName, result: LongCallback?) =
        viewModelScope.launch {
            repository.insertPlayListName(playListName, result)
        }

    fun insertPlayList(playList: Playlist, result: LongCallback?) =
        viewModelScope.launch {
            repository.insertPlayList(playList, result)
        }

    fun hasPlayList(path: String, nameId: Int, result: BoolCallback?) =
        viewModelScope.launch {
            repository.hasPlayList(path, nameId,result)
        }

    fun updatePlayListNameById(name: String, id: Int) =
        viewModelScope.launch {
            repository.dao.renamePlaylistName(name, id)
        }

    /**
     * Both deletes run one after the other in the same coroutine: first the name row, then the
     * playlist items filed under that nameId.
     */
    fun deletePlayListNameById(id: Int) = viewModelScope.launch {
        repository.dao.deletePlaylistName(id)
        repository.dao.deletePlaylistsByNameId(id)
    }
}
