/*
 * Deletes the watched entry for one product by delegating to the watched manager.
 */
package pl.prilatro.obvolor.portal.managers.bookmarks

class DeleteWatchedUseCase(private val watchedManager: WatchedManager) {

    operator fun invoke(productId: Int) {
        watchedManager.deleteWatchedByProductId(productId)
    }
}
