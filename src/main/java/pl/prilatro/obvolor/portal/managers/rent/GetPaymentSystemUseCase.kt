/*
 * Returns the CRM payment system of the cached subscriber, or null when no subscriber is cached.
 */
package pl.prilatro.obvolor.portal.managers.rent

import pl.draribex.foapp.domain.model.payment.PaymentSystem
import pl.prilatro.obvolor.portal.managers.OfflineCache

class GetPaymentSystemUseCase(
        private val offlineCache: OfflineCache,
) {
    fun invoke(): PaymentSystem? {
        return offlineCache.subscriber?.crmPaymentSystem
    }
}
