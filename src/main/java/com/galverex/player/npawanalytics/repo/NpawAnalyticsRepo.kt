/*
 * Sets out the analytics contract a player module depends on: setup from an Application or an
 * Activity with an account code, a log level and an app-analytics switch, and a query for whether
 * setup has happened. A video session is tied to a media3 ExoPlayer and its ContentData, and later
 * content, live-programme, screen and named events are reported as separate calls. Separate calls
 * end the session, force a new app session from AnalyticsData, and destroy the analytics instance.
 * Internal, so only code in the same module can implement or call it.
 */
package com.galverex.player.npawanalytics.repo

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import com.galverex.player.npawanalytics.model.AnalyticsData
import com.galverex.player.npawanalytics.model.ContentData
import com.galverex.player.npawanalytics.model.NpawLogLevel

internal interface NpawAnalyticsRepo {

    /**
     * The two overloads take the same settings and differ only in whether an Application or an
     * Activity is passed.
     */
    fun initAnalytics(application: Application, accountCode: String, logLevel: NpawLogLevel, disableAppAnalytics: Boolean)

    fun initAnalytics(activity: Activity, accountCode: String, logLevel: NpawLogLevel, disableAppAnalytics: Boolean)

    fun startVideoSession(context: Context, player: ExoPlayer, contentData: ContentData)

    fun releaseSession()

    fun forceNewAppSession(analyticsData: AnalyticsData)

    fun isAnalyticsInitialized(): Boolean

    fun destroyInstanceAnalytics()

    fun reportVideoChange(contentData: ContentData)

    fun reportViewChange(screenName: String)

    fun reportEvent(eventName: String)

    fun updateVideoOptions(contentData: ContentData)

    fun reportLiveProgrammeChange(contentData: ContentData)
}
