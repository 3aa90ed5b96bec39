/*
 * Reads the minimum buffering time in milliseconds from the platform settings in the API info.
 * When no API info is available, it logs an error and falls back to 1000 so callers still get a
 * usable value.
 */
package pl.draribex.foapp.domain.interactor.analytics.player

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase

class GetMinBufferingTimeUseCase(private val getApiInfo: GetApiInfoUseCase, private val logger: DevLogger) {

    operator fun invoke(): Int {
        val apiInfo = getApiInfo.invoke()
        if (apiInfo == null) {
            logger.e(LOG_TAG, "Cannot get min buffering time - apiInfo is null. This should not happen!")
            return 1000
        }
        return apiInfo.platformSettings.minBufferingTimeMilliseconds
    }

    companion object {
        private const val LOG_TAG = "GetMinBufferingTimeUseCase"
    }

}
