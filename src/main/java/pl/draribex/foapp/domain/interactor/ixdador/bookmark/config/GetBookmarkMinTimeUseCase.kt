/*
 * Reads the minimum bookmark time from the API info's bookmark settings. When the API info is null
 * it logs an error and returns -1 instead of throwing.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark.config

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase

class GetBookmarkMinTimeUseCase(
    private val getApiInfo: GetApiInfoUseCase,
    private val logger: DevLogger
) {

    companion object {
        private const val LOG_TAG = "GetBookmarkMinTimeUseCase"
    }

    operator fun invoke(): Int {
        val apiInfo = getApiInfo()
        if (apiInfo == null) {
            logger.e(LOG_TAG, "Cannot get bookmark min time - apiInfo is null. This should not happen!")
            // -1 marks the value as unavailable, so callers can tell it apart from a real
            // configured time.
            return -1
        }

        return apiInfo.bookmarkInfo.minTime
    }
}
