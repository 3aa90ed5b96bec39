/*
 * Builds logo image URLs for the subscriber's payment system by joining the resources base URL
 * from API info with fixed image paths under images/.
 */
package pl.draribex.foapp.domain.interactor.ixdador.payments

import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.GetSubscriberDetailUseCase
import pl.draribex.foapp.domain.model.payment.PaymentSystem

/**
 * Gathers and returns logo urls for [PaymentSystem] currently used by logged in user.
 */
class GetPaymentSystemsLogosUseCase(
    private val getApiInfo: GetApiInfoUseCase,
    private val getSubscriberDetail: GetSubscriberDetailUseCase
) {

    operator fun invoke(): List<String> {
        val resourceUrl = getApiInfo()?.resourcesUrl.orEmpty()
        // Without a resources base URL no absolute logo URL can be built, so an empty list is
        // returned; a null API info ends here as well.
        if (resourceUrl.isEmpty()) return listOf()

        // A missing subscriber detail or payment system also yields an empty list through orEmpty.
        return getSubscriberDetail()?.crmPaymentSystem
            ?.mapPaymentSystemToLogoUrls(resourceUrl).orEmpty()
    }

    companion object {
        private fun PaymentSystem.mapPaymentSystemToLogoUrls(url: String) = when (this) {
            PaymentSystem.PAYPAL, PaymentSystem.BRAINTREE -> listOf("$url/images/paypal.png")
            PaymentSystem.FORTUMO -> listOf("$url/images/fortumo.png")
            // One payment system can map to several logos: SWEDBANK gives two URLs, one per card
            // brand, while systems not listed give none.
            PaymentSystem.SWEDBANK -> listOf(
                "$url/images/visa.png",
                "$url/images/mastercard.png"
            )
            else -> listOf()
        }
    }
}
