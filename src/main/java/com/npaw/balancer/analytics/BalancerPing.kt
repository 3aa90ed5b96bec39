/*
 * Ping payload built from two BalancerStats snapshots: the factory derives regular, inactive and
 * Codavel CDN entries plus P2P data from the previous and current stats, and toString serializes
 * the result to JSON with the shared Moshi instance.
 */
package com.npaw.balancer.analytics

import com.npaw.balancer.analytics.ping.CdnPing
import com.npaw.balancer.analytics.ping.InactiveCdnPing
import com.npaw.balancer.analytics.ping.P2PPing
import com.npaw.balancer.models.stats.BalancerStats
import com.npaw.balancer.utils.extensions.MOSHI
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class BalancerPing(
    @Json(name = "regularCdns")
    val regularCdns: Map<String, CdnPing>,
    @Json(name = "innactiveCdns")
    val innactiveCdns: Map<String, InactiveCdnPing>,
    @Json(name = "codavelCdns")
    val codavelCdns: Map<String, CdnPing>,
    @Json(name = "p2p")
    val p2p: P2PPing?
) {
    override fun toString(): String {
        return MOSHI.adapter(BalancerPing::class.java).toJson(this)
    }

    companion object Factory {
        fun from(
            previous: BalancerStats?,
            current: BalancerStats
        ): BalancerPing {
            // previous may be null, as for a first ping; each helper then receives null for the
            // earlier values.
            val regularCdns =
                CdnPing.fromRegularCdn(previous?.cdnStats, current.cdnStats)
            val inactiveCdns =
                InactiveCdnPing.fromList(previous?.cdnStats, current.cdnStats)
            val codavelCdns =
                CdnPing.fromCodavelCdns(previous?.cdnStats, current.cdnStats, previous?.codavelStats, current.codavelStats)
            val p2p =
                P2PPing.fromP2P(previous?.p2pStats, current.p2pStats).let {
                    // P2P data equal to the default ping is reported as null rather than as an
                    // all-default entry.
                    if (it != P2PPing.defaultP2PPing()) it
                    else null
                }

            return BalancerPing(regularCdns, inactiveCdns, codavelCdns, p2p)
        }
    }
}
