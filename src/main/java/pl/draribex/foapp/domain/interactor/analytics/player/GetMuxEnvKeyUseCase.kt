/*
 * Returns the MUX environment key from the API info. When the info is missing, it logs an error
 * and returns an empty string instead of failing.
 */
package pl.draribex.foapp.domain.interactor.analytics.player

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase

class GetMuxEnvKeyUseCase(private val getApiInfo: GetApiInfoUseCase, private val logger: DevLogger) {

    operator fun invoke(): String {
        val apiInfo = getApiInfo.invoke()
        if (apiInfo == null) {
            logger.e(LOG_TAG, "Cannot get MUX environment key - apiInfo is null. This should not happen!")
        }
        // The safe call gives null when the info is missing, and orEmpty turns that into an empty
        // string.
        return apiInfo?.muxEnvKey.orEmpty()
    }

    companion object {
        private const val LOG_TAG = "GetMuxEnvKeyUseCase"
    }
}
