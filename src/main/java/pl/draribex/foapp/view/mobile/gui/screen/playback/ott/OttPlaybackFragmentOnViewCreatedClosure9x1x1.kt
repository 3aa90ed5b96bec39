/*
 * Suspending block for OttPlaybackFragment. It collects ottViewModel.isNetworkConnected and hands
 * each value to OttPlaybackFragmentOnViewCreatedClosure9x1x1x1, suspending until the flow ends or
 * the coroutine is cancelled.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import kotlinx.coroutines.CoroutineScope

internal class OttPlaybackFragmentOnViewCreatedClosure9x1x1(
    private val fragment: OttPlaybackFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.ottViewModel.isNetworkConnected.collect(OttPlaybackFragmentOnViewCreatedClosure9x1x1x1(fragment))
    }
}
