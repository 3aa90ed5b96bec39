/*
 * Forwards each collection of player tracks it receives to the settings view through
 * submitTrackList, without changing it.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import com.ixdador.player.lib.tracks.tracktype.Track

import pl.draribex.ixdador.ui.SettingsView

internal class OttPlaybackFragmentOnViewCreatedClosure(private val settings: SettingsView) : ((Collection<Track>) -> Unit){
    override fun invoke(p1: Collection<Track>) {
        settings.submitTrackList(p1)
    }
}
