/*
 * Wraps a bound reference to FavoritesManager.processFavoriteBookmarks as a one-argument function:
 * invoke casts its argument to Bookmarks, hands it to the receiver and returns Unit.
 */
package pl.prilatro.obvolor.portal.managers

import kotlin.jvm.internal.FunctionReferenceImpl
import pl.prilatro.obvolor.portal.models.Bookmarks

internal class `FavoritesManager$load$2`(o: Any?) : FunctionReferenceImpl(
        1, o, FavoritesManager::class.java, "processFavoriteBookmarks",
        "processFavoriteBookmarks(Lpl/prilatro/obvolor/portal/models/Bookmarks;)V", 0
), Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        invoke(o as Bookmarks)
        return Unit
    }

    fun invoke(bookmarks: Bookmarks) {
        (receiver as FavoritesManager).processFavoriteBookmarks(bookmarks)
    }
}
