/*
 * Runs every failure callback registered on the given push-data timer, in order.
 */
package com.npaw.core

internal class CoreAnalyticsCreateTimerOnTimerEventClosure3x1x2(private val pushDataTimer: CoreAnalytics.PushDataTimer)
    : () -> Unit {
    override fun invoke() {
        pushDataTimer.onFailCallback.forEach { it.invoke() }
    }
}
