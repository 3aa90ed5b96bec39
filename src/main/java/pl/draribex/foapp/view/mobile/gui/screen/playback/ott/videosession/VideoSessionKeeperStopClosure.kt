/*
 * Error callback that discards every Throwable without logging or rethrowing it.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.videosession

object VideoSessionKeeperStopClosure: (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Errors are ignored.
    }
}
