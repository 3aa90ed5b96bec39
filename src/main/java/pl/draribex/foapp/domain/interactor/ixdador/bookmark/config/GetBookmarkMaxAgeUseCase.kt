/*
 * Reads the maximum bookmark age, in hours, from the API info's platform settings. When the API
 * info is missing it logs an error and falls back to a fixed value.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark.config

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase

/**
 * Returns maximum age of bookmark, in hours, to be considered still relevant
 */
class GetBookmarkMaxAgeUseCase(
    private val getApiInfo: GetApiInfoUseCase,
    private val logger: DevLogger
) {

    companion object {
        private const val LOG_TAG = "GetBookmarkMinTimeUseCase"
    }

    operator fun invoke(): Int {
        val apiInfo = getApiInfo()
        if (apiInfo == null) {
            logger.e(LOG_TAG, "Cannot get bookmark max age time - apiInfo is null. This should not happen!")
            // 504 hours is 21 days × 24 hours, so a missing config still yields a usable age.
            return 504 // 21 days time
        }

        return apiInfo.platformSettings.maxContinueWatchingAgeInHours
    }
}
