/*
 * Callback contract telling a listener, by product id, that playback of that product started or
 * paused.
 */
package pl.prilatro.obvolor.portal.bookmark

interface BookmarkControllerListener {
    fun onPlaybackStarted(productId: Int)
    fun onPlaybackPaused(productId: Int)
}
