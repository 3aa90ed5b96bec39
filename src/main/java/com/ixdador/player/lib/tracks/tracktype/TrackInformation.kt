/*
 * Holds the index, selection and support flags that every track carries.
 */
package com.ixdador.player.lib.tracks.tracktype

sealed interface TrackInformation {
    val trackIndex: Int
    val isSelected: Boolean
    val isSupported: Boolean

    /**
     * Joins Track.Speed and adds a Float speed and a label.
     */
    data class Speed(override val trackIndex: Int, override val isSelected: Boolean, override val isSupported: Boolean, val speed: Float, val label: String) : TrackInformation, Track.Speed
}
