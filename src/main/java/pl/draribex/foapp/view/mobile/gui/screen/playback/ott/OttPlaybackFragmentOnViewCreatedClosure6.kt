/*
 * Callback that takes an Int and passes it unchanged to playEpisode on the series view model.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.SeriesViewModel

internal class OttPlaybackFragmentOnViewCreatedClosure6(private val viewModel: SeriesViewModel) : ((Int) -> Unit) {
    override fun invoke(p1: Int) {
        viewModel.playEpisode(p1)
    }
}
