/*
 * Returns the phone-number country prefix from the cached API info, or null when no API info is
 * cached.
 */
package pl.prilatro.obvolor.portal.managers.rent

import pl.prilatro.obvolor.portal.managers.OfflineCache

class GetMsisdnCountryPrefixUseCase(
    private val offlincCache: OfflineCache,
) {
    fun invoke(): String? {
        return offlincCache.apiInfo?.msisdnCountryPrefix
    }
}
