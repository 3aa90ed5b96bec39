/*
 * Maps a list of stored subscriber-detail entities to domain SubscriberDetail objects in a single
 * call to SubscriberDetailConverter.entityListToDomainList. This keeps the list form rather than
 * choosing one element.
 */
package pl.draribex.foapp.data.source.ixdador

import pl.draribex.foapp.data.source.ixdador.converter.ixdador.user.SubscriberDetailConverter
import pl.draribex.foapp.data.source.ixdador.db.model.SubscriberDetailsEntity
import pl.draribex.foapp.domain.model.SubscriberDetail

internal object IxdaDorRepoImplTrackSubscriberDetailClosure : (List<SubscriberDetailsEntity>) -> List<SubscriberDetail> {
    override fun invoke(entities: List<SubscriberDetailsEntity>): List<SubscriberDetail> = SubscriberDetailConverter.entityListToDomainList(entities)

}
