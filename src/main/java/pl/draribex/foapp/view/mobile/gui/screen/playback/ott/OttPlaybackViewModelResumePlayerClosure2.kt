package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference

/**
 * Keeps the video session disposable obtained while resuming the player.
 */
internal class OttPlaybackViewModelResumePlayerClosure2(
    private val videoSessionDisposable: AtomicReference<Disposable?>
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        videoSessionDisposable.set(disposable)
    }
}
