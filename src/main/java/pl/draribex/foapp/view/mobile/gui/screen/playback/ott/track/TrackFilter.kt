/*
 * Contract shared by filters that reduce a track collection to a subset.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.track

import com.ixdador.player.lib.tracks.tracktype.Track

interface TrackFilter {
    fun filter(tracks: Collection<Track>): Collection<Track>
}
