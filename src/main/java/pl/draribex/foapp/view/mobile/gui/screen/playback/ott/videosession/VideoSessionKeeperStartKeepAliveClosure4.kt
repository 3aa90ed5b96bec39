/*
 * Forwards any error it receives to pingFailed on the keeper given at construction.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.videosession

class VideoSessionKeeperStartKeepAliveClosure4(private val keeper: VideoSessionKeeper) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        keeper.pingFailed(error)
    }
}
