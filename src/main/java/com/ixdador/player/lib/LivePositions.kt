/*
 * Carries four epoch-millisecond timestamps for a live stream as a value object: window start,
 * current and default positions, and server time. Its hand-written equals, hashCode and toString
 * replace the ones the data class would generate, but they use the same four fields.
 */
package com.ixdador.player.lib

import java.util.Objects

data class LivePositions(
        val windowStartEpochMillis: Long,
        val currentPositionEpochMillis: Long,
        val defaultPositionEpochMillis: Long,
        val currentServerTimeEpochMillis: Long
) {
    /**
     * Compares all four fields by value; null or another type is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is LivePositions) {
            return (windowStartEpochMillis == other.windowStartEpochMillis
                    && currentPositionEpochMillis == other.currentPositionEpochMillis
                    && defaultPositionEpochMillis == other.defaultPositionEpochMillis
                    && currentServerTimeEpochMillis == other.currentServerTimeEpochMillis)
        }
        return false
    }

    override fun hashCode(): Int {
        return Objects.hash(windowStartEpochMillis, currentPositionEpochMillis, defaultPositionEpochMillis, currentServerTimeEpochMillis)
    }

    override fun toString(): String {
        return (
                "LivePositions("
                + "windowStartEpochMillis=" + windowStartEpochMillis
                + ", currentPositionEpochMillis=" + currentPositionEpochMillis
                + ", defaultPositionEpochMillis=" + defaultPositionEpochMillis
                + ", currentServerTimeEpochMillis=" + currentServerTimeEpochMillis
                + ')')
    }
}
