/*
 * Exposes the repository's stream of bookmarks filtered to the WATCHED type.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.repo.BookmarkRepo

class TrackWatchBookmarksUseCase(
    private val repo: BookmarkRepo
) {
    operator fun invoke() = repo.trackBookmarksByType(type = Bookmark.Type.WATCHED)
}
