/*
 * Keeps only tracks flagged isSupported, in input order; DigitalSyndicationTrackFilter applies it
 * before its own rules.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.track

import com.ixdador.player.lib.tracks.tracktype.Track

object GlobalTrackFilter : TrackFilter {
    override fun filter(tracks: Collection<Track>) : List<Track> {
        return tracks.filter { track -> track.isSupported }
    }
}
