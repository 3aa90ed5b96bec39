/*
 * Builds the my-account redirect URI from the repository's login token once the token Single
 * succeeds.
 */
package pl.draribex.foapp.domain.interactor.ixdador.auth

import io.reactivex.Single
import pl.draribex.foapp.domain.repo.SubscriberLoginRedirectRepo

class GetMyAccountRedirectUriUseCase(private val repo: SubscriberLoginRedirectRepo) {

    fun invoke(): Single<String> {
        // A token error skips this mapping and reaches the subscriber unchanged.
        return repo.loginToken.map {
            repo.getMyAccountRedirectUri(it)
        }
    }

}
