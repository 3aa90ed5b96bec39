/*
 * Reports favourite membership of an item id as a Boolean stream, delegated to the repository with
 * the FAVOURITE bookmark type.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.repo.BookmarkRepo

class TrackIsInFavoriteUseCaseImpl(
    private val repo: BookmarkRepo,
) : TrackIsInFavoriteUseCase {

    override fun invoke(id: Int): Observable<Boolean> = repo.trackIsInBookmarks(id, Bookmark.Type.FAVOURITE)

}
