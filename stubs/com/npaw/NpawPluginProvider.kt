// Stand-in for the NPAW (Youbora) plugin's entry point com.npaw.NpawPluginProvider, which no
// registry serves: only the members the project calls. It keeps one plugin per process, as the
// library does, and sends nothing anywhere: the plugin records what it is given.
package com.npaw

import android.app.Activity
import android.app.Application
import android.content.Context
import com.npaw.core.options.AnalyticsOptions
import com.npaw.core.util.extensions.Log

object NpawPluginProvider {

    private var plugin: NpawPlugin? = null

    fun initialize(
        accountCode: String,
        application: Application,
        analyticsOptions: AnalyticsOptions? = null,
        logLevel: Log.Level? = null
    ) = create(accountCode, application, analyticsOptions, logLevel)

    fun initialize(
        accountCode: String,
        activity: Activity,
        analyticsOptions: AnalyticsOptions? = null,
        logLevel: Log.Level? = null
    ) = create(accountCode, activity.application, analyticsOptions, logLevel)

    private fun create(accountCode: String, context: Context, options: AnalyticsOptions?, logLevel: Log.Level?) {
        plugin?.destroy()
        plugin = NpawPlugin(accountCode, context, options ?: AnalyticsOptions(), logLevel)
    }

    fun getInstance(): NpawPlugin? = plugin

    fun destroy() {
        plugin?.destroy()
        plugin = null
    }
}
