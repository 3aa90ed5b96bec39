/*
 * No-argument callback that calls playAndFinishPerformance on the fragment's OTT view model.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

internal class OttPlaybackFragmentOnViewCreatedClosure5x2(private val fragment: OttPlaybackFragment) : () -> Unit {
    override fun invoke() {
        fragment.ottViewModel.playAndFinishPerformance()
    }
}
