/*
 * Returns the TVOD verification method from the cached API info, or null when no API info is
 * cached.
 */
package pl.prilatro.obvolor.portal.managers.rent

import pl.draribex.foapp.domain.model.payment.TVodVerificationMethod
import pl.prilatro.obvolor.portal.managers.OfflineCache

class GetTvodVerificationMethodUseCase(
    private val offlineCache: OfflineCache,
) {
    fun invoke(): TVodVerificationMethod? {
        return offlineCache.apiInfo?.tvodVerificationMethod
    }
}
