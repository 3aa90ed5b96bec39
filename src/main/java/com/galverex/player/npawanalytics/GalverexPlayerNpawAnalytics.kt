/*
 * Gives the app one shared entry point for analytics: every public function forwards its arguments
 * unchanged to a single repository instance, so all callers act on the same state. The facade does
 * no checks of its own and imposes no call order. isInitialized reports whether the repository has
 * been initialised.
 */
package com.galverex.player.npawanalytics

import android.app.Application
import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import com.galverex.player.npawanalytics.delegate.NpawAnalyticsRepoImpl
import com.galverex.player.npawanalytics.model.AnalyticsData
import com.galverex.player.npawanalytics.model.ContentData
import com.galverex.player.npawanalytics.model.NpawLogLevel

object GalverexPlayerNpawAnalytics {

    /**
     * Built on first access through Kotlin's default synchronized lazy, so concurrent first calls
     * still share one instance. It is internal so other code in the module reaches the same
     * repository.
     */
    internal val analyticsRepo: NpawAnalyticsRepoImpl by lazy {
        NpawAnalyticsRepoImpl()
    }


    fun init(
        application: Application,
        accountCode: String,
        logLevel: NpawLogLevel,
        debug: Boolean
    ) {
        analyticsRepo.initAnalytics(application, accountCode, logLevel, debug)
    }

    fun startVideoSession(
        context: Context,
        player: ExoPlayer,
        contentData: ContentData
    ) {
        analyticsRepo.startVideoSession(context, player, contentData)
    }

    fun updateVideoOptions(contentData: ContentData) {
        analyticsRepo.updateVideoOptions(contentData)
    }

    fun forceNewSession(analyticsData: AnalyticsData) {
        // Forwards to the repository's app-session reset, not to the video-session calls.
        analyticsRepo.forceNewAppSession(analyticsData)
    }

    fun reportViewChange(screenName: String) {
        analyticsRepo.reportViewChange(screenName)
    }

    fun reportEvent(eventName: String) {
        analyticsRepo.reportEvent(eventName)
    }

    fun reportVideoChange(contentData: ContentData) {
        analyticsRepo.reportVideoChange(contentData)
    }

    fun reportLiveProgrammeChange(contentData: ContentData) {
        analyticsRepo.reportLiveProgrammeChange(contentData)
    }

    fun releaseVideoSession() {
        analyticsRepo.releaseSession()
    }

    /**
     * Because the repository is lazy, this call creates it if nothing has used it yet.
     */
    fun destroyInstanceAnalytics() {
        analyticsRepo.destroyInstanceAnalytics()
    }

    fun isInitialized(): Boolean {
        return analyticsRepo.isAnalyticsInitialized()
    }
}
