/*
 * Logs the current user out by returning the repository's logout Completable without adding any
 * steps.
 */
package pl.draribex.foapp.domain.interactor.ixdador.subscriber

import io.reactivex.Completable
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class LogoutUserUseCase(private val repo: IxdaDorRepo) {
    operator fun invoke(): Completable {
        return repo.logoutUser()
    }
}
