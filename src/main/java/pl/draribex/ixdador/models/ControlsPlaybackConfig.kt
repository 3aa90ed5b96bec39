/*
 * Holds intro and credits timings in milliseconds and a timeshift flag.
 */
package pl.draribex.ixdador.models

data class ControlsPlaybackConfig(
    val introStartInMs: Long,
    val introEndInMs: Long,
    val creditsStartInMs: Long,
    val hasTimeshift: Boolean
) {
    companion object {
        /**
         * All times are -1, while timeshift stays true.
         */
        val INVALID = ControlsPlaybackConfig(-1, -1, -1, true)
    }
}
