/*
 * Holds the epoch clock, stream-head offset and override flag that
 * DashManifestParserWithTimeSource uses to replace a manifest's UTC timing. @JvmOverloads lets
 * Java callers omit the trailing defaulted arguments. equals and hashCode both use all three
 * properties, so instances with equal fields match.
 */
package com.ixdador.player.lib.timesource

import o.EpochTimeSource
import java.util.Objects
import kotlin.jvm.JvmOverloads

class LiveTimeSource @JvmOverloads constructor(
    val timeProvider: EpochTimeSource,
    val streamHeadOffsetMs: Long = 0L,
    val overrideManifest: Boolean = false
) {

    override fun equals(other: Any?): Boolean {
        return if (other is LiveTimeSource) {
            timeProvider == other.timeProvider && streamHeadOffsetMs == other.streamHeadOffsetMs && overrideManifest == other.overrideManifest
        } else {
            false
        }
    }

    override fun toString(): String {
        return "LiveTimeSource(timeProvider=$timeProvider, streamHeadOffsetMs=$streamHeadOffsetMs, overrideManifest=$overrideManifest)"
    }

    override fun hashCode(): Int = Objects.hash(timeProvider, streamHeadOffsetMs, overrideManifest)
}
