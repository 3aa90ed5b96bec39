/*
 * Receives seek events through onStartSeeking, onMoveSeeking with a position, and onStopSeeking.
 */
package pl.draribex.ixdador.ui

interface OnSeekPositionListener {
    fun onMoveSeeking(position: Long)

    fun onStartSeeking()

    fun onStopSeeking()
}
