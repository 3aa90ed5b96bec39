/*
 * Records a playback error as an analytics event. It writes the error code onto the given
 * metadata, and the error time only if none is set yet, then sends it to the repository as an
 * error-while-playing event.
 */
package pl.draribex.foapp.domain.interactor.analytics.player

import io.reactivex.Completable
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.analytics.AnalyticsErrorCode
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.parameters.VideoAdParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class AddPlayerErrorUseCase(private val analyticsRepo: AnalyticsRepo) {
    operator fun invoke(
        code: AnalyticsErrorCode,
        data: VideoMetaData,
        parameters: VideoTechnicalParameters?,
        adParameters: VideoAdParameters = VideoAdParameters()
    ): Completable {
        // This changes the caller's metadata object, so the code stays on it after the call.
        data.errorCode = code.toString()
        if (data.timeOfError == null) {
            // Server time is in milliseconds and is stored in whole seconds, e.g. 12345678 ms
            // becomes 12345.
            data.timeOfError = ServerTime.inMillis / 1000
        }
        // A null technical-parameters argument is replaced by a default instance.
        return analyticsRepo.addPlayerEvent(EventType.ERROR_WHILE_PLAYING, data, parameters
                ?: VideoTechnicalParameters(), adParameters)
    }
}
