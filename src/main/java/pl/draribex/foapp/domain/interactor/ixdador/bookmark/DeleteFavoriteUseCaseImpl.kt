/*
 * Removes a favourite only for a signed-in user. It reads one sign-in value with firstOrError, so
 * a later change of state does not affect a call already in progress.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Completable
import pl.draribex.foapp.domain.exception.NotLoggedInException
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.repo.BookmarkRepo

class DeleteFavoriteUseCaseImpl(
    private val repo: BookmarkRepo,
    private val trackSignInUseCase: TrackSignInStatusUseCase,
) : DeleteFavoriteUseCase {

    override fun invoke(id: Int): Completable = trackSignInUseCase().firstOrError().flatMapCompletable { isLoggedIn ->
        if (isLoggedIn) {
            // The repository delete is created only on this branch, so no request is made for a
            // signed-out user.
            repo.deleteBookmark(id, Bookmark.Type.FAVOURITE)
        } else {
            // If the sign-in stream completes without a value, firstOrError fails with
            // NoSuchElementException before this branch is reached.
            Completable.error(NotLoggedInException())
        }
    }

}
