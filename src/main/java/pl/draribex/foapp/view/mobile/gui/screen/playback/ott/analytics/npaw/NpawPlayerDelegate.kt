/*
 * Feeds playback metadata to the Galverex NPAW analytics library for one video session.
 * startNpawVideoSession builds a ContentData from the media item, the OTT playback data, the
 * subscriber and the tenant, stores it and starts the library session with the player. The audio
 * and subtitle report methods then change one field of that stored record and push the whole
 * record again. Live programme changes are sent as a separate, smaller record.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.analytics.npaw

import android.app.Application
import androidx.media3.exoplayer.ExoPlayer
import com.galverex.player.npawanalytics.GalverexPlayerNpawAnalytics
import com.galverex.player.npawanalytics.model.ContentData
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.GetSubscriberDetailUseCase
import pl.draribex.foapp.domain.interactor.ixdador.tenant.GetTenantUseCase
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.utils.analytics.getAnalyticsTitle
import pl.draribex.foapp.domain.utils.analytics.getNpawAnalyticsContentType
import pl.draribex.foapp.domain.utils.analytics.getNpawAnalyticsType
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.OttPlaybackData
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.analytics.getCdnName

class NpawPlayerDelegate(
    private val application: Application,
    private val tenantUseCase: GetTenantUseCase,
    private val getSubscriberDetailUseCase: GetSubscriberDetailUseCase
) : NpawVideoDelegate {

    /**
     * Holds the last full record sent to the library so language updates can copy it with one
     * field changed; only startNpawVideoSession sets it, so the language report methods throw if
     * called before a session starts.
     */
    private lateinit var contentData: ContentData

    override fun startNpawVideoSession(
        player: ExoPlayer,
        mediaItem: MediaDescriptionItem,
        ottData: OttPlaybackData
    ) {
        // The cast throws ClassCastException for an item that is not a PlaybackableItem; the
        // result feeds both the playback type and the content type.
        val playableItem = mediaItem as PlaybackableItem
        val playbackType =
            getNpawAnalyticsType(playableItem, ottData.playbackData.videoType)

        // Positional arguments follow ContentData's parameter order, so reordering them silently
        // swaps fields. Episode-only fields stay null for other items; e.g. an episode in season 3
        // titled X gets season "03" and label "03 - X". Both languages start as the not-recognized
        // marker until a report method replaces them.
        contentData = ContentData(
            ottData.playbackData.item.getCdnName(),
            mediaItem.duration.toDouble(),
            (mediaItem as? Episode)?.serialTitle,
            (mediaItem as? Live)?.title ?: (mediaItem as? Programme)?.ottLiveTitle,
            mediaItem.id,
            playbackType,
            mediaItem.getAnalyticsTitle(),
            ottData.sourceUrl,
            mediaItem.getAnalyticsTitle(),
            mediaItem.mainCategory.key,
            (mediaItem as? Episode)?.serialTitle,
            if (mediaItem is Episode) {
                "${mediaItem.seasonNumber.formattedNumber()} - ${mediaItem.getAnalyticsTitle()}"
            } else {
                null
            },
            (mediaItem as? Episode)?.seasonNumber?.formattedNumber(),
            playbackType.getPlaybackType(),
            LANGUAGE_NOT_RECOGNIZED,
            LANGUAGE_NOT_RECOGNIZED,
            drm = ottData.playList.drm.scheme.npawValue,
            contentCustomDimension1 = getSubscriberDetailUseCase()?.id?.toString(),
            subPropertyId = tenantUseCase(),
            videoContentType = playableItem.getNpawAnalyticsContentType()
        )

        GalverexPlayerNpawAnalytics.startVideoSession(application.applicationContext, player, contentData)
    }

    override fun reportLiveProgrammeChange(programme: Programme) {
        // Sends a fresh record with only the programme's id, title, duration and genre, leaving
        // the stored contentData unchanged so later language updates still carry the session's
        // original item.
        GalverexPlayerNpawAnalytics.reportLiveProgrammeChange(
            ContentData(
                productId = programme.id,
                productTitle = programme.getAnalyticsTitle(),
                program = programme.getAnalyticsTitle(),
                duration = programme.duration.toDouble(),
                genre = programme.mainCategory.key
            )
        )
    }

    override fun reportAudioLanguage(language: String?) {
        // Null and empty both map to the not-recognized marker, so the library never receives a
        // blank audio language.
        contentData = contentData.copy(
            audioLanguage = if (language.isNullOrEmpty()) {
                LANGUAGE_NOT_RECOGNIZED
            } else {
                language
            }
        )
        GalverexPlayerNpawAnalytics.updateVideoOptions(contentData)
    }

    override fun reportSubtitleLanguage(language: String?) {
        // Same mapping as for audio: null or empty becomes the not-recognized marker.
        contentData = contentData.copy(
            subtitleLanguage = if (language.isNullOrEmpty()) {
                LANGUAGE_NOT_RECOGNIZED
            } else {
                language
            }
        )
        GalverexPlayerNpawAnalytics.updateVideoOptions(contentData)
    }

    override fun releaseNpawVideoSession() {
        GalverexPlayerNpawAnalytics.releaseVideoSession()
    }

    /**
     * Pads to at least two digits: 3 becomes "03", while 12 and 123 stay as they are.
     */
    private fun Int.formattedNumber(): String {
        return this.toString().padStart(2, '0')
    }

    /**
     * Only the exact string "LIVE" yields "LIVE"; null or any other value yields the empty VOD
     * marker.
     */
    private fun String?.getPlaybackType(): String {
        return if (this == PLAYBACK_TYPE_LIVE) "LIVE" else PLAYBACK_TYPE_VOD
    }

    companion object {
        private const val LANGUAGE_NOT_RECOGNIZED = "Not recognized"
        private const val PLAYBACK_TYPE_LIVE = "LIVE"
        private const val PLAYBACK_TYPE_VOD = ""
    }
}
