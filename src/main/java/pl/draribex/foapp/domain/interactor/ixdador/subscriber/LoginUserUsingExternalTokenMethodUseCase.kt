/*
 * Logs a user in with an external token by passing the token to the repository and returning its
 * Single of subscriber detail.
 */
package pl.draribex.foapp.domain.interactor.ixdador.subscriber

import io.reactivex.Single
import pl.draribex.foapp.domain.model.SubscriberDetail
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class LoginUserUsingExternalTokenMethodUseCase(private val repo: IxdaDorRepo) {
    operator fun invoke(token: String): Single<SubscriberDetail> {
        return repo.loginUsingExternalToken(token)
    }
}
