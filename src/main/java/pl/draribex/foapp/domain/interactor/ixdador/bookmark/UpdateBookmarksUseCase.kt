/*
 * Refreshes bookmarks according to sign-in state: it takes only the first value of the sign-in
 * status stream, then asks the repository to update bookmarks when signed in, or to invalidate
 * them otherwise.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Completable
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.repo.BookmarkRepo

class UpdateBookmarksUseCase(
    private val trackSignInUseCase: TrackSignInStatusUseCase,
    private val bookmarkRepo: BookmarkRepo
) {
    operator fun invoke(forceUpdate: Boolean = false): Completable {
      return trackSignInUseCase.invoke()
          .firstOrError()
          .flatMapCompletable { isSignedIn ->
            if (isSignedIn) bookmarkRepo.updateBookmarks(forceUpdate)
            else bookmarkRepo.invalidateBookmarks()
          }
    }
}
