/*
 * Turns a content description into the analytics library's video options. Product id and title are
 * required. Every other field defaults to null and, where mapped, is copied as is. The only
 * derived values are the id string and the live flag.
 */
package analytics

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
    val contentCustomDimension10: String? = null
) {
    companion object {
        /**
         * Declared in the companion as a member extension, so callers must import it through the
         * companion or call it within the companion's scope.
         */
        fun ContentData.toVideoOptions(): VideoOptions {
            // Inside apply, this is the VideoOptions, so unqualified names like program would hit
            // its own properties; the data alias keeps reads on the ContentData.
            val data = this
            // Starts from a default-built instance and then assigns its mutable properties
            // directly, rather than using builder setters.
            return VideoOptions.Builder().build().apply {
                // The Int id becomes its decimal text, for example 42 becomes "42".
                contentId = data.productId.toString()
                contentTitle = data.productTitle
                contentTvShow = data.videoSeries
                contentCdn = data.cdnName

                contentType = data.productType
                contentDuration = data.duration
                contentResource = data.resource
                contentChannel = data.channelName
                program = data.program
                contentGenre = data.genre
                // An exact, case-sensitive match: "LIVE" gives true, while "live", "VOD" or null
                // give false.
                isLive = data.productType == "LIVE"
                contentSaga = data.seriesName
                contentEpisodeTitle = data.episodeTitle
                contentSeason = data.season
                contentPlaybackType = data.playbackType

                // The audio language is the value reported as the content language.
                contentLanguage = data.audioLanguage
                contentSubtitles = data.subtitleLanguage
                contentDrm = data.drm

                // Each custom dimension goes to the slot with the same number.
                contentCustomDimension1 = data.contentCustomDimension1
                contentCustomDimension2 = data.contentCustomDimension2
                contentCustomDimension3 = data.contentCustomDimension3
                contentCustomDimension4 = data.contentCustomDimension4
                contentCustomDimension5 = data.contentCustomDimension5
                contentCustomDimension6 = data.contentCustomDimension6
                contentCustomDimension7 = data.contentCustomDimension7
                contentCustomDimension8 = data.contentCustomDimension8
                contentCustomDimension9 = data.contentCustomDimension9
                contentCustomDimension10 = data.contentCustomDimension10
            }
        }
    }
}
