/*
 * Suspending block that, given a coroutine scope, launches
 * OttPlaybackFragmentOnViewCreatedClosure9x1x1 for the fragment in that scope. It returns without
 * waiting for the child coroutine to finish.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OttPlaybackFragmentOnViewCreatedClosure9x1(
    private val fragment: OttPlaybackFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch(block = OttPlaybackFragmentOnViewCreatedClosure9x1x1(fragment))
    }
}
