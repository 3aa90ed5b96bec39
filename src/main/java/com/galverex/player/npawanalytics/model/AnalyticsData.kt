/*
 * Holds the app, user and device fields that setupAnalyticsOptions copies into the plugin's
 * analytics options.
 */
package com.galverex.player.npawanalytics.model

data class AnalyticsData(
    val appName: String,
    val appReleaseVersion: String,
    val userName: String,
    val deviceCode: String,
    val deviceOsName: String,
    val deviceOsVersion: String,
    val deviceId: String
)
