/*
 * Stores each Disposable it receives in the shared AtomicReference, replacing any stored earlier,
 * so code holding the same reference can reach the current video session subscription.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference

internal class OttPlaybackViewModelLoadPlaybackDataGetPlayerConfigSourceClosure(
    private val videoSessionDisposable: AtomicReference<Disposable?>
) : Function1<@ParameterName(name = "it")
Disposable, Unit> {
    override fun invoke(disposable: Disposable) {
        videoSessionDisposable.set(disposable)
    }
}
