package com.npaw.analytics.video.cdn

import java.util.Locale

/**
 * Maps a cache status to a node type. Only "c" and "x", in any case, count as hits; null and
 * everything else count as misses.
 */
internal object CdnParseServiceCdnMapClosure17 : (String?) -> CdnParse.CdnNodeType {
    override fun invoke(from: String?): CdnParse.CdnNodeType {
        // Cache status codes "c" and "x" count as hits, anything else as a miss
        return when (from?.lowercase(Locale.ROOT)) {
            "c", "x" -> CdnParse.CdnNodeType.Hit
            else -> CdnParse.CdnNodeType.Miss
        }
    }
}
