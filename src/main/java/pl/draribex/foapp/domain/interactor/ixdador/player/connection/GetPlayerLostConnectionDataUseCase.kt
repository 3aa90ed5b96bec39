/*
 * Reads the lost-connection data held by the playback repository, returning null when none has
 * been stored there.
 */
package pl.draribex.foapp.domain.interactor.ixdador.player.connection

import pl.draribex.foapp.domain.model.player.LostConnectionData
import pl.draribex.foapp.domain.repo.PlaybackRepo

class GetPlayerLostConnectionDataUseCase(
    private val playbackRepo: PlaybackRepo
) {
    operator fun invoke(): LostConnectionData? = playbackRepo.lostConnectionData
}
