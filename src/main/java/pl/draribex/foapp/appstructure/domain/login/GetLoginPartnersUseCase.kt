/*
 * Fetches login partner records from IxdaDorClient and maps them to Partner models through
 * PartnerConverter. It sets no scheduler itself.
 */
package pl.draribex.foapp.appstructure.domain.login

import io.reactivex.Single

import pl.prilatro.obvolor.portal.converter.PartnerConverter
import pl.prilatro.obvolor.portal.fragments.loginV2.models.Partner
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient

class GetLoginPartnersUseCase(
    private val ixdaDorClient: IxdaDorClient
) {
    operator fun invoke(): Single<List<Partner>> {
        return ixdaDorClient.getLoginPartners()
            .map { pojos -> PartnerConverter.convert(pojos) }
    }
}
