/*
 * A callable task that logs the missing segment when run, reports its absence to the sender under
 * the request id, and then sends the sender the manager's keys.
 */
package com.npaw.balancer.providers.p2p

import com.npaw.balancer.utils.extensions.Log.balancer
import com.npaw.shared.extensions.Log

internal class SegmentAbsenceReport(private val dataSpecKey: String, private val peersManager: PeersManager, private val sender: PeerManager, private val id: String) : () -> Unit {
    override fun invoke() {
        Log.balancer.debug("P2P: Absence segment request of $dataSpecKey")
        peersManager.segmentUploader.reportAbsence(sender, id)
        peersManager.sendKeys(sender)
    }
}
