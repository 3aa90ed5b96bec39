/*
 * Asks the repository to invalidate its bookmarks and passes back whatever that call returns.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import pl.draribex.foapp.domain.repo.BookmarkRepo

class InvalidateBookmarksUseCase(
    private val repo: BookmarkRepo
) {

    operator fun invoke() = repo.invalidateBookmarks()

}
