/*
 * Holds per-playback content metadata and turns it into the NPAW analytics VideoOptions. Only
 * productId and productTitle are required, and any other field left unset stays null.
 * toVideoOptions builds an empty options object, then copies the content fields onto it one by
 * one, and it derives the live flag from productType.
 */
package com.galverex.player.npawanalytics.model

import com.npaw.analytics.video.VideoOptions

data class ContentData(
    val cdnName: String? = null,
    val duration: Double? = null,
    val videoSeries: String? = null,
    val channelName: String? = null,
    val productId: Int,
    val productType: String? = null,
    val productTitle: String,
    val resource: String? = null,
    val program: String? = null,
    val genre: String? = null,
    val seriesName: String? = null,
    val episodeTitle: String? = null,
    val season: String? = null,
    val playbackType: String? = null,
    val audioLanguage: String? = null,
    val subtitleLanguage: String? = null,
    val channelId: String? = null,
    val sessionId: String? = null,
    val videoContentType: String? = null,
    val subPropertyId: String? = null,
    val environmentKey: String? = null,
    val drm: String? = null,
    val contentCustomDimension1: String? = null,
    val contentCustomDimension2: String? = null,
    val contentCustomDimension3: String? = null,
    val contentCustomDimension4: String? = null,
    val contentCustomDimension5: String? = null,
    val contentCustomDimension6: String? = null,
    val contentCustomDimension7: String? = null,
    val contentCustomDimension8: String? = null,
    val contentCustomDimension9: String? = null,
    val contentCustomDimension10: String? = null,
) {
    companion object {

        /**
         * Marker value for live streams. The comparison in toVideoOptions is exact and
         * case-sensitive.
         */
        const val PRODUCT_TYPE_LIVE = "LIVE"

        /**
         * Declared inside the companion, so it is callable only where the companion is in scope,
         * such as inside ContentData or after importing ContentData.Companion.toVideoOptions.
         */
        fun ContentData.toVideoOptions(): VideoOptions {
            val options = VideoOptions.Builder().build()
            // The Int id becomes its decimal string, for example 42 becomes "42".
            options.contentId = productId.toString()
            options.contentTitle = productTitle
            options.contentTvShow = videoSeries
            options.contentCdn = cdnName
            // The raw productType is passed through unchanged, and it also decides the live flag
            // below.
            options.contentType = productType
            options.contentDuration = duration
            options.contentResource = resource
            options.contentChannel = channelName
            options.program = program
            options.contentGenre = genre
            // The live flag is true only when productType is exactly "LIVE". A null value, or any
            // other value such as "live", gives false.
            options.setLive(productType == PRODUCT_TYPE_LIVE)
            // seriesName goes to the saga field, while videoSeries above goes to the TV show
            // field.
            options.contentSaga = seriesName
            options.contentEpisodeTitle = episodeTitle
            options.contentSeason = season
            options.contentPlaybackType = playbackType
            // The audio language fills the general content language field.
            options.contentLanguage = audioLanguage
            options.contentSubtitles = subtitleLanguage
            options.contentDrm = drm
            options.contentCustomDimension1 = contentCustomDimension1
            options.contentCustomDimension2 = contentCustomDimension2
            options.contentCustomDimension3 = contentCustomDimension3
            options.contentCustomDimension4 = contentCustomDimension4
            options.contentCustomDimension5 = contentCustomDimension5
            options.contentCustomDimension6 = contentCustomDimension6
            options.contentCustomDimension7 = contentCustomDimension7
            options.contentCustomDimension8 = contentCustomDimension8
            options.contentCustomDimension9 = contentCustomDimension9
            options.contentCustomDimension10 = contentCustomDimension10

            return options
        }
    }
}
