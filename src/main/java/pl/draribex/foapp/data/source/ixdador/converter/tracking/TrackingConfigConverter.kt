package pl.draribex.foapp.data.source.ixdador.converter.tracking

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.playback.PlayerConfigPojo
import pl.draribex.foapp.domain.model.analytics.tracking.TrackingBoSessionConfig

/**
 * The player configuration's tracking block as the tracking session's configuration; without a
 * server URL, session id or customer there is nothing to track, so it maps to null.
 */
object TrackingConfigConverter : Converter<Nothing, PlayerConfigPojo.TrackingConfigPojo, TrackingBoSessionConfig> {

    override fun pojoToDomain(pojo: PlayerConfigPojo.TrackingConfigPojo): TrackingBoSessionConfig? {
        val url = pojo.url?.takeIf { it.isNotBlank() } ?: return null
        val sessionId = pojo.sessionId?.takeIf { it.isNotBlank() } ?: return null
        val customerId = pojo.customerId ?: return null
        return TrackingBoSessionConfig(
            trackingServerUrl = url,
            sessionId = sessionId,
            customerId = customerId,
            subscriberId = pojo.subscriberId,
            productId = pojo.contentId,
            customData = pojo.customData?.let { TrackingBoSessionConfig.CustomData(it.productType) }
        )
    }
}
