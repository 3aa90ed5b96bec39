package com.ixdador.player.lib.offline2.downloadhelper

import androidx.media3.common.Format
import kotlinx.coroutines.CoroutineScope

/**
 *  Request for an offline license,
 *  and assign the resulting license to the [GalverexDownloadHelper.offlineLicense]
 */
internal class GalverexDownloadHelperHandleDrmInitDataFoundClosure1x1(
    private val helper: GalverexDownloadHelper,
    private val format: Format,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends until the license use case returns, then stores its result on the helper for the
     * download to use.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        helper.offlineLicense = helper.getOfflineLicenseUseCase.invoke(
            item = helper.mediaItem,
            format = format,
        )
    }
}
