package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import o.writeDeterministicStringMap

import pl.draribex.ixdador.ui.SettingsView

internal class OttPlaybackFragmentOnViewCreatedClosure(private val settings: SettingsView) : ((Collection<writeDeterministicStringMap>) -> Unit){
    override fun invoke(p1: Collection<writeDeterministicStringMap>) {
        settings.submitTrackList(p1)
    }
}
