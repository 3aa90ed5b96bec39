/*
 * Supplies the player inactivity config taken from the API info. When API info is missing, it logs
 * an error and falls back to a default-constructed config.
 */
package pl.draribex.foapp.domain.interactor.ixdador.player.inactivity

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.model.apiinfo.PlayerInactivityConfig

class GetPlayerInactivityConfigUseCase(
    private val getApiInfo: GetApiInfoUseCase,
    private val logger: DevLogger
) {
    companion object {
        private const val LOG_TAG = "GetPlayerInactivityConfigUseCase"
    }

    operator fun invoke(): PlayerInactivityConfig {
        val apiInfo = getApiInfo()
        // Null API info does not fail the call, so callers always get a config object.
        return if (apiInfo == null) {
            logger.e(LOG_TAG, "Cannot get player inactivity config - apiInfo is null. This should not happen!")
            PlayerInactivityConfig()
        } else {
            apiInfo.playerInactivityConfig
        }
    }
}
