/*
 * Unit consumer whose invoke does nothing with the value it receives.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

internal object OttPlaybackFragmentLoadDataClosure4 : ((Unit) -> Unit) {
    override fun invoke(p1: Unit) {
    }
}
