/*
 * Adds an item to the signed-in user's favourites. It takes only the first sign-in value from the
 * tracking stream, then either posts a FAVOURITE bookmark through the repository or fails with
 * NotLoggedInException.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Completable
import pl.draribex.foapp.domain.exception.NotLoggedInException
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.repo.BookmarkRepo

class AddFavoriteUseCaseImpl(
    private val repo: BookmarkRepo,
    private val trackSignInUseCase: TrackSignInStatusUseCase,
) {

    /**
     * Posts the item as a favorite bookmark. Fails with [NotLoggedInException] when the user is not signed in.
     */
    fun invoke(item: IxdaDorItem): Completable =
        trackSignInUseCase().firstOrError().flatMapCompletable { isLoggedIn ->
            if (isLoggedIn) {
                repo.postBookmark(item, Bookmark.Type.FAVOURITE)
            } else {
                // Returned as a Completable error rather than thrown, so subscribers get it
                // through onError.
                Completable.error(NotLoggedInException())
            }
        }

}
