package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.track

import model.Track

/**
 * A filter returns the subset of the given tracks to keep for playback.
 */
interface TrackFilter {
    fun filter(tracks: Collection<Track>): Collection<Track>
}
