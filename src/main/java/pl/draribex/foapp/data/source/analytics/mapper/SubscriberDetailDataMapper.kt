/*
 * Maps a SubscriberDetail's id to a one-entry analytics map built directly with mapOf rather than
 * through addTextToMap, so the result is read-only.
 */
package pl.draribex.foapp.data.source.analytics.mapper

import pl.draribex.foapp.domain.model.SubscriberDetail

internal object SubscriberDetailDataMapper {

    private const val SUBSCRIBER_ID = "param_subscriber_id"

    fun toMap(subscriberDetail: SubscriberDetail): Map<String, Any> = mapOf(
        SUBSCRIBER_ID to subscriberDetail.id
    )
}
