// Stand-in for the NPAW plugin instance (com.npaw.NpawPlugin): only the members the project calls.
// App analytics and video adapters record what they are sent.
package com.npaw

import android.content.Context
import com.npaw.analytics.app.AppAnalytics
import com.npaw.analytics.video.VideoBuilder
import com.npaw.core.options.AnalyticsOptions
import com.npaw.core.util.extensions.Log

class NpawPlugin(
    val accountCode: String,
    val context: Context,
    val analyticsOptions: AnalyticsOptions?,
    val logLevel: Log.Level?
) {
    var destroyed: Boolean = false
        private set
    var isDestroying: Boolean = false
        private set

    val appAnalytics: AppAnalytics? = AppAnalytics(this)

    fun videoBuilder(): VideoBuilder = VideoBuilder()

    fun destroy() {
        isDestroying = true
        destroyed = true
        isDestroying = false
    }
}
