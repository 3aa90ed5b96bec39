/*
 * Fetches the player configuration for a playable item from the playback repository as a Single,
 * and deletes the config's video session when the caller disposes the request. Trailers return an
 * empty config at once, and syndicated programmes are requested as catchup. The repository call
 * starts when the Single is subscribed and reports into a SingleSubject. The subject keeps the
 * outcome after disposal, so the dispose handler can still reach the config and pass its session
 * to cleanupVideoSession.
 */
package pl.draribex.foapp.domain.interactor.ixdador.player

import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.player.util.getVideoId
import pl.draribex.foapp.domain.interactor.ixdador.player.videosession.DeleteVideoSessionUseCase
import pl.draribex.foapp.domain.model.player.MediaSourceType
import pl.draribex.foapp.domain.model.player.PlayerConfig
import pl.draribex.foapp.domain.model.player.VideoSession
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.StreamLocation
import pl.draribex.foapp.domain.repo.PlaybackRepo

class GetPlayerConfigUseCase(
    private val playbackRepo: PlaybackRepo,
    private val deleteVideoSession: DeleteVideoSessionUseCase,
    internal val logger: DevLogger
) {

    companion object {
        private const val LOG_TAG = "GetPlayerConfigUseCase"
    }

    operator fun invoke(
        item: PlaybackableItem,
        mediaSourceType: MediaSourceType,
        videoType: VideoType
    ): Single<PlayerConfig> {
        if (videoType == VideoType.TRAILER) {
            return Single.just(PlayerConfig.EMPTY)
        }

        // A Programme whose stream location is DIGITAL_SYNDICATION is requested as CATCHUP
        // whatever videoType was passed, and this same type feeds both getVideoId and the
        // repository's type name.
        val type = if (item is Programme && item.streamLocation == StreamLocation.DIGITAL_SYNDICATION) VideoType.CATCHUP else videoType
        val videoId = getVideoId(item, type)

        val subject: SingleSubject<PlayerConfig> = SingleSubject.create()

        return subject
            .doOnSubscribe {
                // This request is subscribed on its own rather than chained to the returned
                // Single, so disposing the caller does not cancel it and its result still reaches
                // the subject.
                playbackRepo.getProductPlayerConfig(videoId, mediaSourceType.urlParam, type.name)
                    .doOnSuccess {
                        subject.onSuccess(it)
                    }
                    .doOnError {
                        subject.onError(it)
                    }
                    .subscribe(
                        {},
                        { logger.e(LOG_TAG, it) }
                    )
            }
            .doOnDispose {
                logger.d(LOG_TAG, "Disposed player config request...")
                // Waits on the subject for the config, whether already delivered or still pending,
                // and deletes its session; if the request failed, the error is only logged.
                subject.subscribe(
                    { playerConfig -> cleanupVideoSession(playerConfig.videoSession) },
                    { logger.e(LOG_TAG, it) }
                )
            }
    }

    private fun cleanupVideoSession(videoSession: VideoSession) {
        logger.d(LOG_TAG, "...cleaning after disposed player request. SessionID=${videoSession.id}")
        // The delete is fire-and-forget: its failures are logged and not passed on.
        deleteVideoSession(videoSession.id, videoSession.prolongUrl).subscribe(
            { },
            { logger.e(LOG_TAG, it) }
        )
    }
}
