/*
 * Converts a login subscriber-detail pojo into the domain SubscriberDetail by calling
 * SubscriberDetailConverter.pojoToDomain. Because it is a stateless singleton, one instance serves
 * every call.
 */
package pl.draribex.foapp.data.source.ixdador

import pl.draribex.foapp.data.source.ixdador.converter.ixdador.user.SubscriberDetailConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.SubscriberDetailPojo
import pl.draribex.foapp.domain.model.SubscriberDetail

internal object IxdaDorRepoImplLoginClosure2 : (SubscriberDetailPojo) -> SubscriberDetail {
    override fun invoke(pojo: SubscriberDetailPojo): SubscriberDetail = SubscriberDetailConverter.pojoToDomain(pojo)

}
