/*
 * Suspend action that passes its stored id to the DAO's deletePlaylistItem.
 */
package app.cast.data

class DeletePlayListById(private val viewModel: CastViewModel,private val id: Int) {
    suspend operator fun invoke(){
        viewModel.repository.dao.deletePlaylistItem(id)
    }
}
