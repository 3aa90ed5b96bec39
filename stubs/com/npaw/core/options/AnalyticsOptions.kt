// Stand-in for the NPAW plugin's com.npaw.core.options.AnalyticsOptions: only the app and device
// values the project sets.
package com.npaw.core.options

open class AnalyticsOptions {
    var appName: String? = null
    var appReleaseVersion: String? = null
    var username: String? = null
    var deviceCode: String? = null
    var deviceOsName: String? = null
    var deviceOsVersion: String? = null
    var deviceId: String? = null
}
