/*
 * Callback taking a time value and an event string for each event.
 */
package com.ixdador.player.lib.tracker

interface OnDashAdsAnalyticsEventsListener {
    fun onEvent(time: Long, event: String)
}
