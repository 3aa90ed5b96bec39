/*
 * Converts stored notifications to domain Notification values and back, copying them field by
 * field. The click action goes through DeeplinkConverter in both directions. Because the pojo type
 * is Nothing?, only the entity and domain methods are overridden. The pojo methods keep the
 * throwing defaults.
 */
package pl.draribex.foapp.data.source.ixdador.converter

import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.DeeplinkConverter
import pl.draribex.foapp.data.source.ixdador.db.model.NotificationEntity
import pl.draribex.foapp.domain.model.Notification

object NotificationConverter : Converter<NotificationEntity, Nothing?, Notification> {

    /**
     * The return type is nullable but a constructed Notification is always returned, so
     * entityListToDomainList drops none.
     */
    override fun entityToDomain(entity: NotificationEntity): Notification? =
        with(entity) {
            Notification(
                id = id,
                title = title,
                body = body,
                clickAction = DeeplinkConverter.entityToDomain(entity.clickAction),
                iconUrl = iconUrl,
                isExpandable = isExpandable,
                expandedImageUrl = expandedImageUrl,
                receivedAt = receivedAt
            )
        }

    override fun domainToEntity(notification: Notification) =
        with(notification) {
            NotificationEntity(
                id = id,
                title = title,
                body = body,
                iconUrl = iconUrl,
                isExpandable = isExpandable,
                expandedImageUrl = expandedImageUrl,
                clickAction = DeeplinkConverter.domainToEntity(clickAction),
                receivedAt = receivedAt
            )
        }

}
