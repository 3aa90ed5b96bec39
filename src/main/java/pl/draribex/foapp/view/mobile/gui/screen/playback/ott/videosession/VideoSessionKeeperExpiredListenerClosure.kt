/*
 * Error callback that accepts any Throwable and drops it with no logging.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.videosession

object VideoSessionKeeperExpiredListenerClosure: (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Errors are ignored.
    }
}
