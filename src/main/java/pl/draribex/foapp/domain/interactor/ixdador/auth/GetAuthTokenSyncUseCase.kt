/*
 * Contract for reading the auth token synchronously; a null result is allowed.
 */
package pl.draribex.foapp.domain.interactor.ixdador.auth

interface GetAuthTokenSyncUseCase {

    operator fun invoke(): String?

}
