/*
 * Converts a subscriber-detail pojo into the domain SubscriberDetail through
 * SubscriberDetailConverter.pojoToDomain, the same mapping the login closure applies, as a
 * stateless singleton function object.
 */
package pl.draribex.foapp.data.source.ixdador

import pl.draribex.foapp.data.source.ixdador.converter.ixdador.user.SubscriberDetailConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.SubscriberDetailPojo
import pl.draribex.foapp.domain.model.SubscriberDetail

internal object IxdaDorRepoImplUpdateSubscriberDetailClosure2 : (SubscriberDetailPojo) -> SubscriberDetail {
    override fun invoke(pojo: SubscriberDetailPojo): SubscriberDetail = SubscriberDetailConverter.pojoToDomain(pojo)

}
