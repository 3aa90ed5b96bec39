/*
 * Attaches Mux playback analytics to an ExoPlayer and reports errors and live programme changes
 * for the current session. initMuxSession drops any earlier session and reads the environment key.
 * If the key isn't blank, it builds player, video and view metadata from the playback item,
 * subscriber, tenant and session id, then keeps the resulting MuxStatsExoPlayer in muxStats. The
 * report methods act only while muxStats is set, so they must follow a successful init, and
 * releaseMuxSession clears it.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.analytics.mux

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.mux.stats.sdk.core.model.CustomerPlayerData
import com.mux.stats.sdk.core.model.CustomerVideoData
import com.mux.stats.sdk.core.model.CustomerViewData
import com.mux.stats.sdk.muxstats.MuxErrorException
import com.mux.stats.sdk.muxstats.MuxStatsExoPlayer
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.domain.interactor.analytics.player.GetMuxEnvKeyUseCase
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.GetSubscriberDetailUseCase
import pl.draribex.foapp.domain.interactor.ixdador.tenant.GetTenantUseCase
import pl.draribex.foapp.domain.model.analytics.AnalyticsErrorCode
import pl.draribex.foapp.domain.model.analytics.parameters.ParametersProvider
import pl.draribex.foapp.domain.model.player.SourceType
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.StreamLocation
import pl.draribex.foapp.domain.utils.analytics.getNpawAnalyticsContentType
import pl.draribex.foapp.domain.utils.analytics.getAnalyticsTitle
import pl.draribex.foapp.domain.utils.analytics.getNpawAnalyticsType
import timber.log.Timber

class MuxDelegateImpl(
    private val context: Context,
    private val getMuxEnvKey: GetMuxEnvKeyUseCase,
    private val parametersProvider: ParametersProvider,
    private val getSubscriberDetail: GetSubscriberDetailUseCase,
    private val getTenant: GetTenantUseCase
) : IMuxDelegate {
    /**
     * Holds the one active session. It is null before init, after release, or when init stopped on
     * a blank key, and only this class assigns it.
     */
    override var muxStats: MuxStatsExoPlayer? = null
        private set

    override fun initMuxSession(
        exoPlayer: ExoPlayer,
        product: PlaybackableItem,
        videoType: VideoType,
        sourceType: SourceType,
        sourceUrl: String
    ) {
        // stop previous session
        releaseMuxSession()

        val envKey = getMuxEnvKey()
        Timber.d("MUX envKey: $envKey")

        // The earlier session was already released, so a blank key leaves muxStats null and the
        // report methods only log.
        if (envKey.isBlank()) {
            // mux not available
            return
        }

        val subscriber = getSubscriberDetail()
        // The viewer id is null for a missing subscriber or one where isEmptyUser is true;
        // otherwise it is the subscriber id as text, so id 42 gives "42".
        val muxUserId: String? = subscriber?.let { if (subscriber.isEmptyUser()) null else it.id.toString() }

        val playerData = CustomerPlayerData().apply {
            setEnvironmentKey(envKey)
            setPlayerName(PLAYER_NAME)
            setPlayerVersion(PLAYER_VERSION)
            setViewerUserId(muxUserId)
            setSubPropertyId(getTenant())
            // server time in millis
            setPlayerInitTime(ServerTime.inMillis)
        }

        val videoData = CustomerVideoData().apply {
            val item = product as? MediaDescriptionItem
            setVideoId(product.id.toString())
            setVideoTitle(product.getTitleForMux())
            // Duration is multiplied by 1000L, so 90 becomes 90000. Items that aren't
            // MediaDescriptionItem, or have no duration, send null.
            setVideoDuration(item?.duration?.let { it * 1000L }) // mills
            setVideoSourceUrl(sourceUrl)
            setVideoCdn(product.getCdnNameForMux())
            setVideoStreamType(getNpawAnalyticsType(product, videoType))
            setVideoIsLive(videoType == VideoType.LIVE)
            // The variant id is the Live item's own id, else a Programme's ottLiveId, else null.
            // The variant name below picks a title in the same order.
            setVideoVariantId((product as? Live)?.id?.toString() ?: (product as? Programme)?.ottLiveId?.toString())
            setVideoVariantName(((product as? Live)?.title ?: (product as? Programme)?.ottLiveTitle))
            setVideoSeries(product.getVideoSeriesForMux())
            setVideoProducer(item?.provider?.key)
            setVideoContentType(product.getNpawAnalyticsContentType())
        }

        val viewData = CustomerViewData().apply {
            setViewSessionId(parametersProvider.deviceParameters.sessionId)
        }

        // The constructor takes all three metadata objects together, and internal error tracking
        // is passed as false.
        val muxStats = MuxStatsExoPlayer(
            context,
            exoPlayer,
            PLAYER_NAME,
            playerData,
            videoData,
            viewData,
            MUX_INTERNAL_ERROR_TRACKING
        ).apply {
            enableMuxCoreDebug(MUX_LOGS, MUX_VERBOSE_LOGS)
            // Automatic error tracking is off, which leaves reportFatalPlaybackError as this
            // class's way of sending errors.
            setAutomaticErrorTracking(MUX_AUTOMATIC_ERROR_TRACKING)
            // screen size is passed explicitly to Mux
            setScreenSize(ResProvider.getScreenWidth(), ResProvider.getScreenHeight())
            // HEVC and non-HEVC sources of the same format map to one ExoPlayer content type.
            setStreamType(sourceType.toExoType())
        }
        this.muxStats = muxStats
    }

    /**
     * Does nothing when there is no session. Otherwise it releases the Mux object and nulls the
     * field, so a second call does nothing.
     */
    override fun releaseMuxSession() {
        muxStats?.let {
            Timber.d("releaseMuxSession")
            it.release()
            muxStats = null
        }
    }

    override fun reportFatalPlaybackError(errorCode: Int, errorMessage: String) {
        // Skipped codes are checked before the session, so they log at debug level even with no
        // session. The set holds only the WATCHING_TOO_LONG code.
        when {
            unsupportedErrors.contains(errorCode) -> {
                Timber.d("Skipped error = ($errorCode - $errorMessage) reporting to MUX. Error not supported.")
            }
            muxStats == null -> {
                Timber.e("Failed to report playback error because MUX is not initialized!")
            }
            else -> {
                muxStats?.error(MuxErrorException(errorCode, errorMessage))
            }
        }
    }

    /**
     * Overwrites only the id and title on the session's customerVideoData and passes it to
     * programChange. The other fields set at init are not touched here.
     */
    override fun reportLiveProgrammeChange(programme: Programme) {
        if (muxStats == null) {
            Timber.e("Failed to report programme change because MUX is not initialized!")
            return
        }
        Timber.d("MUX: Live programme change to: ${programme.title}")
        muxStats?.run {
            customerVideoData.apply {
                setVideoId(programme.id.toString())
                setVideoTitle(programme.getTitleForMux())
            }
            programChange(customerVideoData)
        }
    }

    /**
     * DEFAULT and DIGITAL_SYNDICATION map to fixed CDN names, and any other location reports its
     * enum constant name.
     */
    private fun PlaybackableItem.getCdnNameForMux(): String {
        return when (streamLocation) {
            StreamLocation.DEFAULT -> VIDEO_CDN_NAME_ANEVIA
            StreamLocation.DIGITAL_SYNDICATION -> VIDEO_CDN_NAME_EUROSPORT
            else -> streamLocation.name
        }
    }

    private fun PlaybackableItem.getTitleForMux(): String {
        return getAnalyticsTitle()
    }

    /**
     * A Programme reports its ottLiveTitle and an Episode its season number as text, so season 3
     * gives "3". Anything else gives null.
     */
    private fun PlaybackableItem.getVideoSeriesForMux(): String? {
        return if (this is Programme) {
            ottLiveTitle
        } else {
            (this as? Episode)?.seasonNumber?.let { it.toString() }
        }
    }

    private fun SourceType.toExoType(): Int {
        return when (this) {
            SourceType.DASH, SourceType.DASH_HEVC -> C.TYPE_DASH
            SourceType.HLS, SourceType.HLS_HEVC -> C.TYPE_HLS
            SourceType.SS, SourceType.SS_HEVC -> C.TYPE_SS
            else -> C.TYPE_OTHER
        }
    }

    /**
     * Every Mux logging and error-tracking flag is false. The remaining constants are fixed labels
     * sent as CDN name, player name and player version.
     */
    companion object {
        private const val MUX_AUTOMATIC_ERROR_TRACKING = false
        private const val MUX_INTERNAL_ERROR_TRACKING = false
        private const val MUX_LOGS = false
        private const val MUX_VERBOSE_LOGS = false

        private const val VIDEO_CDN_NAME_EUROSPORT = "Eurosport"
        private const val VIDEO_CDN_NAME_ANEVIA = "Anevia"

        private const val PLAYER_NAME = "Go3-AndroidMobile-ixdaDorPlayer"
        private const val PLAYER_VERSION = "1.17.0"

        // errors skipped when reporting to MUX
        private val unsupportedErrors = setOf(AnalyticsErrorCode.WATCHING_TOO_LONG.number)
    }
}
