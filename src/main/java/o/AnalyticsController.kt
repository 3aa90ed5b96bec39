/*
 * Bridges the app to the NPAW analytics plugin: initAnalytics sets up the global
 * NpawPluginProvider, which every other call looks up again instead of keeping a reference.
 * App-level reporting (navigation, events, forced new sessions) goes through the provider's
 * appAnalytics. Video reporting goes through one VideoAdapter built around an ExoPlayer, kept from
 * startVideoSession until releaseSession. Each call does nothing when the provider or adapter is
 * missing.
 */
package o

import android.app.Application
import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import com.npaw.NpawPluginProvider
import com.npaw.analytics.video.VideoAdapter
import com.npaw.media3.exoplayer.Media3ExoPlayerAdapter
import timber.log.Timber

class AnalyticsController {
    /**
     * Set only by initAnalytics; it silences reportViewChange and reportEvent, but not
     * forceNewAppSession or any video reporting.
     */
    private var appAnalyticsDisabled = false
    /**
     * Null until startVideoSession finds a provider, and null again after releaseSession; while
     * null, updateVideoOptions and reportLiveProgrammeChange do nothing.
     */
    private var videoAdapter: VideoAdapter? = null

    fun initAnalytics(application: Application, accountCode: String, lite: NpawConfig, appAnalyticsDisabled: Boolean) {
        Timber.d("initAnalytics with application, $accountCode")
        NpawPluginProvider.initialize(
            accountCode,
            application,
            null,
            null,
            null,
            lite.mapToLibraryModel()
        )
        this.appAnalyticsDisabled = appAnalyticsDisabled
    }

    fun isInitialized(): Boolean {
        val pluginProvider = NpawPluginProvider.getInstance()
        // Counts as initialized only when a provider exists that is neither destroyed nor being
        // destroyed.
        return pluginProvider != null && !pluginProvider.destroyed && !pluginProvider.isDestroying
    }

    fun destroyInstanceAnalytics() {
        Timber.d("destroyInstanceAnalytics()")
        // Leaves videoAdapter untouched; only releaseSession clears it.
        NpawPluginProvider.destroy()
    }

    fun startVideoSession(context: Context, player: ExoPlayer, type: VideoMetadata) {
        Timber.d("startVideoSession, $type")
        // With no provider, the adapter keeps whatever value it had before.
        setupVideoAdapter(context, player, type)
    }

    fun updateVideoOptions(type: VideoMetadata) {
        Timber.d("updateVideoOptions, $type")
        applyVideoOptions(type)
    }

    fun reportLiveProgrammeChange(type: VideoMetadata) {
        Timber.d("reportLiveProgrammeChange, $type")

        // The stop comes before the options change so the ending view keeps the old metadata, and
        // the start after it so the next view carries the new programme. Only five fields change
        // here, and program takes the title.
        videoAdapter?.playerAdapter?.fireStop()
        videoAdapter?.options?.apply {
            contentId = type.id().toString()
            contentTitle = type.title()
            program = type.title()
            contentDuration = type.duration()
            contentGenre = type.genre()
        }
        videoAdapter?.playerAdapter?.fireStart()
    }

    fun releaseSession() {
        Timber.d("releaseSession")
        // Nulling after destroy makes later video calls no-ops rather than using a destroyed
        // adapter.
        videoAdapter?.destroy()
        videoAdapter = null
    }

    fun forceNewAppSession(data: AppSessionData) {
        Timber.d("forceNewAppSession, data = $data")
        // Options are written before forceNewSession so that the new session carries them.
        setupAnalyticsOptions(data)
        NpawPluginProvider.getInstance()?.appAnalytics?.forceNewSession()
    }

    fun reportViewChange(screen: String) {
        Timber.d("reportViewChange, screen = $screen, appAnalyticsDisabled = $appAnalyticsDisabled")
        if (appAnalyticsDisabled) return
        NpawPluginProvider.getInstance()?.appAnalytics?.fireNav(screen)
    }

    fun reportEvent(screen: String) {
        Timber.d("reportEvent, screen = $screen, appAnalyticsDisabled = $appAnalyticsDisabled")
        if (appAnalyticsDisabled) return
        NpawPluginProvider.getInstance()?.appAnalytics?.fireEvent(screen)
    }

    private fun setupAnalyticsOptions(data: AppSessionData) {
        Timber.d("setupAnalyticsOptions, data = $data")
        val pluginAppAnalytics = NpawPluginProvider.getInstance()
        pluginAppAnalytics?.analyticsOptions?.apply {
            // The cast to String throws ClassCastException if resolveAppName returns anything
            // else.
            appName = AppSessionData.resolveAppName(
                arrayOf<Any>(data),
                -927949185,
                927949185,
                System.identityHashCode(data)
            ) as String
            appReleaseVersion = data.appVersion()
            username = data.username()
            deviceCode = data.deviceCode()
            deviceOsName = data.deviceOsName()
            deviceOsVersion = data.deviceOsVersion()
            deviceId = data.deviceId()
        }
    }

    private fun setupVideoAdapter(context: Context, player: ExoPlayer, type: VideoMetadata) {
        Timber.d("setupVideoAdapter, data = $type")
        val pluginVideo = NpawPluginProvider.getInstance()
        if (pluginVideo != null) {
            // Options come from VideoMetadata.toVideoOptions, and Media3ExoPlayerAdapter wraps the
            // player so playback events reach the adapter.
            videoAdapter = pluginVideo.videoBuilder()
                .setPlayerAdapter(Media3ExoPlayerAdapter(context, player))
                .setOptions(VideoMetadata.toVideoOptions(type))
                .build()
        }
    }

    private fun applyVideoOptions(type: VideoMetadata) {
        videoAdapter?.options?.let {
            it.contentId = type.id().toString()
            it.contentTitle = type.title()
            it.contentTvShow = type.tvShow()
            it.contentCdn = type.cdn()
            it.contentType = type.type()
            it.contentDuration = type.duration()
            it.contentResource = type.resource()
            it.contentChannel = type.channel()
            it.program = type.program()
            it.contentGenre = type.genre()
            // Live only on an exact, case-sensitive match: a type() of "LIVE" gives true, while
            // "live" gives false.
            it.setLive(type.type() == "LIVE")
            it.contentSaga = type.saga()
            it.contentEpisodeTitle = type.episodeTitle()
            it.contentSeason = type.season()
            it.contentPlaybackType = type.playbackType()
            it.contentLanguage = type.language()
            it.contentSubtitles = type.subtitles()
            it.contentDrm = type.drm()
            it.contentCustomDimension1 = type.customDimension1()
            it.contentCustomDimension2 = type.customDimension2()
            it.contentCustomDimension3 = type.customDimension3()
            it.contentCustomDimension4 = type.customDimension4()
            it.contentCustomDimension5 = type.customDimension5()
            it.contentCustomDimension6 = type.customDimension6()
            it.contentCustomDimension7 = type.customDimension7()
            it.contentCustomDimension8 = type.customDimension8()
            it.contentCustomDimension9 = type.customDimension9()
            it.contentCustomDimension10 = type.customDimension10()
        }
    }
}
