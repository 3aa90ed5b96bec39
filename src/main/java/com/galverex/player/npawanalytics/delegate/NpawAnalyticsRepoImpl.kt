/*
 * Connects the app's analytics interface to the NPAW plugin singleton held by NpawPluginProvider.
 * initAnalytics must run first: it creates the plugin and records whether screen and event
 * reporting is switched off. Later calls fetch the plugin and use safe calls, so they do nothing
 * if it is absent. A video session wraps one ExoPlayer in a VideoAdapter, which stays in
 * videoAdapter until releaseSession destroys it. Content changes rewrite that adapter's options,
 * and app sessions take their user and device fields from AnalyticsData.
 */
package com.galverex.player.npawanalytics.delegate

import android.app.Activity
import android.app.Application
import android.content.Context

import androidx.media3.exoplayer.ExoPlayer

import com.npaw.NpawPluginProvider
import com.npaw.analytics.video.VideoAdapter
import com.npaw.media3.exoplayer.Media3ExoPlayerAdapter
import com.galverex.player.npawanalytics.model.AnalyticsData
import com.galverex.player.npawanalytics.model.ContentData
import com.galverex.player.npawanalytics.model.ContentData.Companion.toVideoOptions
import com.galverex.player.npawanalytics.model.NpawLogLevel
import com.galverex.player.npawanalytics.repo.NpawAnalyticsRepo

import timber.log.Timber

internal class NpawAnalyticsRepoImpl : NpawAnalyticsRepo {

    /**
     * Null until setupVideoAdapter runs against an initialized plugin, and null again after
     * releaseSession. Every video-side method reaches it through safe calls, so those methods do
     * nothing while it is null.
     */
    @JvmField
    var videoAdapter: VideoAdapter? = null

    /**
     * Set only by initAnalytics. When true, reportViewChange and reportEvent return before
     * reaching the plugin, but video reporting goes on as normal.
     */
    @JvmField
    var _disableAppAnalytics: Boolean = false

    override fun initAnalytics(
        application: Application,
        accountCode: String,
        logLevel: NpawLogLevel,
        disableAppAnalytics: Boolean
    ) {
        Timber.d("initAnalytics with application, $accountCode")
        // NpawLogLevel.OFF maps to null, so in that case no log level value is passed to the
        // plugin.
        NpawPluginProvider.initialize(
            accountCode,
            application,
            logLevel = logLevel.mapToLibraryModel()
        )
        this._disableAppAnalytics = disableAppAnalytics
    }

    override fun initAnalytics(
        activity: Activity,
        accountCode: String,
        logLevel: NpawLogLevel,
        disableAppAnalytics: Boolean
    ) {
        Timber.d("initAnalytics with activity, $accountCode")
        NpawPluginProvider.initialize(
            accountCode,
            activity,
            logLevel = logLevel.mapToLibraryModel()
        )
        this._disableAppAnalytics = disableAppAnalytics
    }

    override fun startVideoSession(context: Context, player: ExoPlayer, contentData: ContentData) {
        Timber.d("startVideoSession, $contentData")
        // Call initAnalytics first; without a plugin instance no adapter is built and videoAdapter
        // keeps whatever it held before.
        setupVideoAdapter(context = context, player = player, data = contentData)
    }

    override fun releaseSession() {
        Timber.d("releaseSession")
        // The adapter is destroyed while still referenced, then cleared, so later video reports
        // become no-ops until startVideoSession builds a new one.
        videoAdapter?.destroy()
        videoAdapter = null
    }

    override fun forceNewAppSession(analyticsData: AnalyticsData) {
        Timber.d("forceNewAppSession, data = $analyticsData")
        // The options are written before forceNewSession, so the new app session carries the
        // updated app, user and device fields.
        setupAnalyticsOptions(analyticsData)
        NpawPluginProvider.getInstance()?.appAnalytics?.forceNewSession()
    }

    override fun isAnalyticsInitialized(): Boolean {
        val npawPlugin = NpawPluginProvider.getInstance()
        // The plugin counts as usable only if it exists and is neither destroyed nor in the middle
        // of being destroyed.
        return when {
            npawPlugin == null -> false
            npawPlugin.destroyed -> false
            npawPlugin.isDestroying -> false
            else -> true
        }
    }

    override fun destroyInstanceAnalytics() {
        Timber.d("destroyInstanceAnalytics()")
        NpawPluginProvider.destroy()
    }

    override fun reportVideoChange(contentData: ContentData) {
        Timber.d("reportVideoChange, $contentData")
        // The stop is fired before the options change and the start after it, so the previous item
        // is closed and the start carries the new item's metadata.
        videoAdapter?.playerAdapter?.fireStop()
        setVideoOptions(data = contentData)
        videoAdapter?.playerAdapter?.fireStart()
    }

    override fun reportViewChange(screenName: String) {
        Timber.d("reportViewChange, screen = $screenName, appAnalyticsDisabled = $_disableAppAnalytics")
        if (_disableAppAnalytics) return

        NpawPluginProvider.getInstance()?.appAnalytics?.fireNav(screenName)
    }

    override fun reportEvent(eventName: String) {
        Timber.d("reportEvent, screen = $eventName, appAnalyticsDisabled = $_disableAppAnalytics")
        if (_disableAppAnalytics) return

        NpawPluginProvider.getInstance()?.appAnalytics?.fireEvent(eventName)
    }

    override fun updateVideoOptions(contentData: ContentData) {
        Timber.d("updateVideoOptions, $contentData")
        // Unlike reportVideoChange, this fires no stop or start, so the new fields apply to the
        // view already running.
        setVideoOptions(data = contentData)
    }

    override fun reportLiveProgrammeChange(contentData: ContentData) {
        Timber.d("reportLiveProgrammeChange, $contentData")
        videoAdapter?.playerAdapter?.fireStop()

        // Only these five fields are replaced, and program is set from productTitle rather than
        // data.program. Other fields such as CDN, DRM and the custom dimensions keep their values
        // from the earlier content.
        videoAdapter?.options?.run {
            contentId = contentData.productId.toString()
            contentTitle = contentData.productTitle
            program = contentData.productTitle
            contentDuration = contentData.duration
            contentGenre = contentData.genre
        }
        videoAdapter?.playerAdapter?.fireStart()
    }

    fun setVideoOptions(data: ContentData) {
        videoAdapter?.options?.run {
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
            // Exact, case-sensitive match: a productType of "LIVE" gives true, while "live" or any
            // other value gives false.
            isLive = data.productType == "LIVE"
            contentSaga = data.seriesName
            contentEpisodeTitle = data.episodeTitle
            contentSeason = data.season
            contentPlaybackType = data.playbackType
            contentLanguage = data.audioLanguage
            contentSubtitles = data.subtitleLanguage
            contentDrm = data.drm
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

    fun setupAnalyticsOptions(data: AnalyticsData) {
        Timber.d("setupAnalyticsOptions, data = $data")
        // Does nothing if the plugin has not been initialized.
        NpawPluginProvider.getInstance()?.analyticsOptions?.run {
            appName = data.appName
            appReleaseVersion = data.appReleaseVersion
            username = data.userName
            deviceCode = data.deviceCode
            deviceOsName = data.deviceOsName
            deviceOsVersion = data.deviceOsVersion
            deviceId = data.deviceId
        }
    }

    fun setupVideoAdapter(
        context: Context,
        player: ExoPlayer,
        data: ContentData
    ) {
        Timber.d("setupVideoAdapter, data = $data")
        NpawPluginProvider.getInstance()?.let {
            // The initial options come from ContentData.toVideoOptions, not from setVideoOptions.
            // Any adapter already held is replaced by the new one.
            this.videoAdapter = it.videoBuilder()
                .setPlayerAdapter(Media3ExoPlayerAdapter(context, player))
                .setOptions(data.toVideoOptions())
                .build()
        }
    }
}
