/*
 * Asks the playback repository to ping the video session identified by the session id and key,
 * returning its Completable unchanged.
 */
package pl.draribex.foapp.domain.interactor.ixdador.player.videosession

import io.reactivex.Completable

import pl.draribex.foapp.domain.repo.PlaybackRepo

class PingVideoSessionUseCase(
    val repo: PlaybackRepo
) {

    operator fun invoke(videoSessionId: String, sessionKey: String): Completable {
        return repo.pingVideoSession(videoSessionId, sessionKey)
    }
}
