/*
 * Returns AuthRepo.authorizationHeaderValue as it is, so callers get null whenever the repository
 * holds none.
 */
package pl.draribex.foapp.domain.interactor.ixdador.auth

import pl.draribex.foapp.domain.repo.AuthRepo

class GetAuthorizationHeaderValueUseCase(private val authRepo: AuthRepo) {

    operator fun invoke(): String? {
        return authRepo.authorizationHeaderValue
    }

}
