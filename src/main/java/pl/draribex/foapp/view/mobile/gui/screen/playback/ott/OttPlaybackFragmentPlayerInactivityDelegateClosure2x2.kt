/*
 * Callback that passes each AnalyticsErrorCode it receives unchanged to reportError on the OTT
 * playback view model.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import pl.draribex.foapp.domain.model.analytics.AnalyticsErrorCode

internal class OttPlaybackFragmentPlayerInactivityDelegateClosure2x2(private val viewModel: OttPlaybackViewModel) : ((AnalyticsErrorCode) -> Unit) {
    override fun invoke(p1: AnalyticsErrorCode) {
        viewModel.reportError(p1)
    }
}
