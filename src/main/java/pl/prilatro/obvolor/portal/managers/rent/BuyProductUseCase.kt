/*
 * Buys a product through the prepaid online channel, sending the phone number and its verification
 * code in the request body. A response with a non-success status is turned into a RentError whose
 * message comes from RentErrorMapper reading the error body.
 */
package pl.prilatro.obvolor.portal.managers.rent

import io.reactivex.Completable
import pl.prilatro.obvolor.portal.models.TvodPurchaseRequest
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient

class BuyProductUseCase(
    private val client: IxdaDorClient,
) {
    companion object {
        /**
         * Sent as the channel argument with every purchase made by this use case.
         */
        const val PREPAID_CHANNEL = "PREPAID_ONLINE"
    }

    fun invoke(productId: Int, priceId: Int, msisdn: String, verificationCode: String): Completable {
        return client.buyProduct(
            productId,
            priceId,
            PREPAID_CHANNEL,
            TvodPurchaseRequest.builder()
                .msisdn(msisdn)
                .msisdnVerificationCode(verificationCode)
                .build()
        )
            .flatMapCompletable { response ->
                if (response.isSuccessful) {
                    Completable.complete()
                } else {
                    // A missing error body passes null to the mapper, which then gives the default
                    // error text.
                    Completable.error(RentErrorMapper.mapToRentError(response.errorBody()?.string()))
                }
            }
    }
}
