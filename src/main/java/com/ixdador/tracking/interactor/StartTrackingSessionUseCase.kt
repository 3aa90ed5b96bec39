/*
 * Starts a tracking session by building one TrackingSessionInitData from three sources: the
 * caller's config and content, the app info provider and the device info provider. The record is
 * passed to the repository's startSession together with the original config. Where the content
 * gives no MIME type, one is guessed from the source URL's extension.
 */
package com.ixdador.tracking.interactor

import androidx.annotation.RestrictTo
import com.ixdador.tracking.model.TRACKING_API_VERSION
import com.ixdador.tracking.model.TrackingSessionConfig
import com.ixdador.tracking.model.internal.TrackingSessionInitData
import com.ixdador.tracking.provider.TrackingAppInfoProvider
import com.ixdador.tracking.provider.TrackingDeviceInfoProvider
import com.ixdador.tracking.repo.TrackingRepo
import io.reactivex.Completable
import kotlin.text.endsWith

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class StartTrackingSessionUseCase(
    private val repo: TrackingRepo,
    private val appInfo: TrackingAppInfoProvider,
    private val deviceInfo: TrackingDeviceInfoProvider
) {

    operator fun invoke(config: TrackingSessionConfig): Completable {
        val content = config.contentData

        // Identifiers and the app version come from the config, media details from its content
        // data, and renderer, player, OS and device fields from the providers. productId is an
        // Int, so it is turned into a String. The API version is always the TRACKING_API_VERSION
        // constant. An explicit sourceType always wins over the URL guess.
        val data = TrackingSessionInitData(
            sessionId = config.sessionId,
            deviceId = deviceInfo.deviceId,
            customerId = config.customerId,
            duration = content.durationSec,
            subscriberId = config.subscriberId,
            subscriberProfileId = config.subscriberProfileId,
            productId = content.productId.toString(),
            productType = content.productType,
            productTitle = content.productTitle,
            url = content.sourceUrl,
            rendererType = appInfo.rendererType,
            mimeType = content.sourceType ?: tryGetMimeTypeFromUrl(content.sourceUrl),
            platform = deviceInfo.platformType,
            terminal = deviceInfo.terminalType,
            playerVersion = appInfo.playerVersion,
            os = deviceInfo.osName,
            osVersion = deviceInfo.osVersion,
            maker = deviceInfo.deviceMaker,
            agent = deviceInfo.agent,
            agentVersion = config.appVersion,
            trackingApiVersion = TRACKING_API_VERSION
        )

        // The config goes along as well, so the repository can read fields that the init data
        // leaves out.
        return repo.startSession(data, config)
    }

    // Guesses the stream type from the file extension of the source url
    private fun tryGetMimeTypeFromUrl(url: String): String? {
        // Returns null for any other extension, and the mimeType field is then null.
        return when {
            // The match ignores case, so "movie.MPD" gives DASH, but "movie.mpd?token=x" gives
            // null because the URL no longer ends with the extension.
            url.endsWith(".mpd", true) -> "DASH"

            url.endsWith(".mp4", true) -> "MP4"

            else -> null
        }
    }

}
