/*
 * Logs a user in with a login and password, passing both to the repository in that order and
 * returning its Single of subscriber detail.
 */
package pl.draribex.foapp.domain.interactor.ixdador.subscriber

import io.reactivex.Single
import pl.draribex.foapp.domain.model.SubscriberDetail
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class LoginUserUsingStandardMethodUseCase(private val repo: IxdaDorRepo) {
    operator fun invoke(login: String, password: String): Single<SubscriberDetail> {
        return repo.loginUsingStandardMethod(login, password)
    }
}
