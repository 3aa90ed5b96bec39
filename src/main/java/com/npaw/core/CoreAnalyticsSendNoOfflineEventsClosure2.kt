package com.npaw.core

// Always reports zero sent offline events
internal class CoreAnalyticsSendNoOfflineEventsClosure2 : suspend () -> Int {
    /**
     * Nothing is sent here, so the result is always zero.
     */
    override suspend fun invoke(): Int = 0
}
