/*
 * Logs an offline legacy-player analytics event at debug level, then passes it unchanged to the
 * analytics repository and returns whatever that call returns.
 */
package pl.draribex.foapp.domain.interactor.analytics.player.offline

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class AddOfflineLegacyPlayerEventUseCase(
    private val analyticsRepo: AnalyticsRepo,
    private val devLogger: DevLogger,
) {
    operator fun invoke(
        eventType: EventType,
        params: Map<String, Any>,
        technicalParameters: VideoTechnicalParameters
    ) = run {
        // The params and technical parameters are printed back to back with no separator, so their
        // string forms run together in the log line.
        devLogger.d(TAG, "=== Event $eventType to be registered with params $params$technicalParameters")
        analyticsRepo.addOfflineLegacyPlayerEvent(
            eventType = eventType,
            params = params,
            technicalParameters = technicalParameters
        )
    }

    companion object {
        private const val TAG = "AddOfflineLegacyPlayerEventUseCase"
    }
}
