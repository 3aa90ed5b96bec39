/*
 * Maps partner response objects to Partner login models one to one, keeping the list's order.
 */
package pl.prilatro.obvolor.portal.converter

import pl.prilatro.obvolor.portal.fragments.loginV2.models.LoginType
import pl.prilatro.obvolor.portal.fragments.loginV2.models.Partner
import pl.prilatro.obvolor.portal.models.response.PartnersResponse

object PartnerConverter {
    fun convert(partnersList: List<PartnersResponse>): List<Partner> = partnersList.map { convert(it) }

    /**
     * Each null name, label, icon or url name becomes an empty string, so Partner never gets null
     * text; loginType is handed unchanged to LoginType.createLoginType.
     */
    fun convert(partnersResponse: PartnersResponse): Partner =
        Partner(
            partnersResponse.name ?: "",
            partnersResponse.label ?: "",
            partnersResponse.icon ?: "",
            LoginType.createLoginType(partnersResponse.loginType),
            partnersResponse.urlName ?: ""
        )
}
