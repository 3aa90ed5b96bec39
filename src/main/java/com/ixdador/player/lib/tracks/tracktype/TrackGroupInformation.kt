/*
 * Holds one list per track kind, and each list's element type admits only that kind.
 */
package com.ixdador.player.lib.tracks.tracktype

data class TrackGroupInformation(
    val videoGroup: List<Track.Video>,
    val textGroup: List<Track.Text>,
    val audioGroup: List<Track.Audio>,
    val speedGroup: List<Track.Speed>,
)
