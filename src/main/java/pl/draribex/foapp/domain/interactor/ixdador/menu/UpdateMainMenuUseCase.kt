/*
 * Hands a menu reload to MainMenuRepo.updateMainMenu with the invalidate flag unchanged; calling
 * it with no argument passes false.
 */
package pl.draribex.foapp.domain.interactor.ixdador.menu

import io.reactivex.Completable
import pl.draribex.foapp.domain.repo.MainMenuRepo

/** Reloads the menus; with invalidate true they are rebuilt rather than taken from what is held. */
class UpdateMainMenuUseCase(private val mainMenuRepo: MainMenuRepo) {
    operator fun invoke(invalidate: Boolean = false): Completable = mainMenuRepo.updateMainMenu(invalidate)
}
