/*
 * Sends the phone number in a purchase request body and completes when the request emits. The
 * emitted value is discarded without any status check, so only an error signal from the client
 * makes the call fail.
 */
package pl.prilatro.obvolor.portal.managers.rent

import io.reactivex.Completable
import pl.prilatro.obvolor.portal.models.TvodPurchaseRequest
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient

class SendPhoneNumberUseCase(
    private val client: IxdaDorClient,
) {
    fun invoke(msisdn: String): Completable {
        return client.sendPhoneNumber(TvodPurchaseRequest.builder().msisdn(msisdn).build())
            .ignoreElement()
    }
}
