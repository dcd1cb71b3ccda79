/*
 * Suspend action that asks the DAO to delete recent videos stored under the given path.
 */
package app.cast.data

class DeleteRecentVideosByPath(
    private val viewModel: CastViewModel,
    private val path: String
) {
    suspend operator fun invoke() {
        viewModel.repository.dao.deleteRecentVideo(path)
    }
}
