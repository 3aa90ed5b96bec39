package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import com.ixdador.player.lib.tracks.tracktype.Track as writeDeterministicStringMap

import pl.draribex.ixdador.ui.SettingsView

internal class OttPlaybackFragmentOnViewCreatedClosure(private val settings: SettingsView) : ((Collection<writeDeterministicStringMap>) -> Unit){
    override fun invoke(p1: Collection<writeDeterministicStringMap>) {
        settings.submitTrackList(p1)
    }
}
