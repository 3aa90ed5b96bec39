/*
 * Reads the free-catchup flag from the API info, logging an error and returning false when no API
 * info is available.
 */
package pl.draribex.foapp.domain.interactor.ixdador.player

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase

class IsFreeCatchupAvailableUseCase(
    private val getApiInfo: GetApiInfoUseCase,
    private val logger: DevLogger
) {

    companion object {
        const val LOG_TAG = "IsFreeCatchupAvailableUseCase"
    }

    operator fun invoke(): Boolean {
        val apiInfo = getApiInfo()

        if (apiInfo == null) {
            logger.e(LOG_TAG, "Cannot check is free catchup available!")
            return false
        }

        return apiInfo.freeCatchupAvailable
    }
}
