/*
 * Suspends until the manager has a latency entry for each given peer, checking once every
 * millisecond.
 */
package com.npaw.balancer.providers.p2p

import kotlinx.coroutines.delay

private suspend fun PeersManager.awaitLatencies(currentPeers: Collection<PeerManager>) {
    while (currentPeerLatencies.size < currentPeers.size) {
        delay(1)
    }
}
