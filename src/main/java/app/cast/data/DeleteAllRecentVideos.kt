/*
 * Suspend action that clears all recent videos through the repository's DAO.
 */
package app.cast.data

class DeleteAllRecentVideos(private val viewModel: CastViewModel) {
    suspend operator fun invoke(){
        viewModel.repository.dao.deleteAllRecentVideos()
    }
}
