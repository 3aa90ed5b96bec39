/*
 * Runs every success callback registered on the given push-data timer, in order.
 */
package com.npaw.core

internal class CoreAnalyticsCreateTimerOnTimerEventClosure3x1x1(private val pushDataTimer: CoreAnalytics.PushDataTimer)
    : () -> Unit {
    override fun invoke() {
        pushDataTimer.onSuccessCallback.forEach { it.invoke() }
    }
}
