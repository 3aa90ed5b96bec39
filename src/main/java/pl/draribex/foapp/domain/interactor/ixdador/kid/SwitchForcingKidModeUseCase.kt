/*
 * Toggles the forced kid-mode flag in the style repository, then refreshes the main menu and the
 * bookmarks, so both reflect the new mode.
 */
package pl.draribex.foapp.domain.interactor.ixdador.kid

import io.reactivex.Completable
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.InvalidateBookmarksUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.UpdateBookmarksUseCase
import pl.draribex.foapp.domain.interactor.ixdador.menu.UpdateMainMenuUseCase
import pl.draribex.foapp.domain.repo.StyleRepo

class SwitchForcingKidModeUseCase(
    private val styleRepo: StyleRepo,
    private val invalidateBookmarks: InvalidateBookmarksUseCase,
    private val updateBookmarks: UpdateBookmarksUseCase,
    private val updateMenu: UpdateMainMenuUseCase,
) {

    fun invoke(): Completable {
        // The flag flips as soon as invoke is called, not on subscription, so every call toggles
        // the mode once.
        styleRepo.isForcedKidMode = !styleRepo.isForcedKidMode
        // Bookmarks are invalidated before they are updated; the menu refresh runs alongside, and
        // an error from either branch is held until both finish.
        return Completable.mergeArrayDelayError(
            updateMenu(true),
            invalidateBookmarks().andThen(updateBookmarks())
        )
    }

}
