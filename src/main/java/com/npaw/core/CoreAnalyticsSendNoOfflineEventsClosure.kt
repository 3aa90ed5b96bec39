package com.npaw.core

import kotlinx.coroutines.CoroutineScope

// Always reports zero sent offline events
internal class CoreAnalyticsSendNoOfflineEventsClosure : suspend (CoroutineScope) -> Int {
    /**
     * Nothing is sent here, so callers always see a count of zero.
     */
    override suspend fun invoke(scope: CoroutineScope): Int = 0
}
