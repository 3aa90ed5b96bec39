/*
 * Writes lost-connection data into the playback repository, replacing any earlier value, where the
 * matching getter use case reads it back.
 */
package pl.draribex.foapp.domain.interactor.ixdador.player.connection

import pl.draribex.foapp.domain.model.player.LostConnectionData
import pl.draribex.foapp.domain.repo.PlaybackRepo

class SetPlayerLostConnectionDataUseCase(
    private val playbackRepo: PlaybackRepo
) {
    operator fun invoke(data: LostConnectionData) {
        playbackRepo.lostConnectionData = data
    }
}
