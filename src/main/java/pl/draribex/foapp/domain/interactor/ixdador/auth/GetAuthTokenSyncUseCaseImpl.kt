/*
 * Implements GetAuthTokenSyncUseCase by reading AuthRepo.authTokenSync on each call, passing a
 * null through unchanged.
 */
package pl.draribex.foapp.domain.interactor.ixdador.auth

import pl.draribex.foapp.domain.repo.AuthRepo

class GetAuthTokenSyncUseCaseImpl(
        private val authRepo: AuthRepo
) : GetAuthTokenSyncUseCase {

    override fun invoke(): String? {
        return authRepo.authTokenSync
    }

}
