/*
 * Checks that payment is valid by reading the isValid flag in the body of the verification
 * response.
 */
package pl.prilatro.obvolor.portal.managers.rent

import io.reactivex.Completable
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient

class GetPaymentVerificationUseCase(
        private val client: IxdaDorClient,
) {
    fun invoke(): Completable {
        return client.verifyPayment()
                .flatMapCompletable { response ->
                    if (response.body()?.isValid == true) {
                        Completable.complete()
                    } else {
                        // The HTTP status is not checked, so a missing body, a null flag or a
                        // false flag all end up here; the message is the body's error code, or
                        // empty when there is none.
                        Completable.error(RentError(response.body()?.errorCode ?: ""))
                    }
                }
    }
}
