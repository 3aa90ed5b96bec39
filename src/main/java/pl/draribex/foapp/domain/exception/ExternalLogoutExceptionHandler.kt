/*
 * Decides whether a network error should force the user out, but only while the user is signed in.
 * A companion object gets the sign-in tracker through Koin injection, and subclasses supply the
 * reaction in onExternalLogout.
 */
package pl.draribex.foapp.domain.exception

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase

abstract class ExternalLogoutExceptionHandler {

    abstract fun onExternalLogout(e: Throwable)

    companion object : KoinComponent {

        private val trackSignInStatusUseCase: TrackSignInStatusUseCase by inject()

        @SuppressWarnings("ComplexMethod")
        fun shouldLogoutOnException(e: NetworkException): Boolean {
            // blockingFirst blocks the calling thread until the tracker emits its first value, so
            // this check runs synchronously.
            if (!trackSignInStatusUseCase().blockingFirst()) {
                return false
            }

            // Only these six error types end the session; every other type, including UNKNOWN,
            // returns false.
            return when (e.errorType) {
                NetworkException.ErrorType.DEVICE_LOGGED_OUT,
                NetworkException.ErrorType.DEVICE_NOT_EXISTS,
                NetworkException.ErrorType.SUBSCRIBER_NOT_ACTIVE,
                NetworkException.ErrorType.SUBSCRIBER_IS_SUSPENDED,
                NetworkException.ErrorType.AGREEMENTS_NOT_ALL_ACCEPTED,
                NetworkException.ErrorType.AUTHENTICATION_REQUIRED -> true
                else -> false
            }
        }

    }

}
