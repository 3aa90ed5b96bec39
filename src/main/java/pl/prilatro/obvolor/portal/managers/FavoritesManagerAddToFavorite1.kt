/*
 * Wraps a bound reference to FavoritesManager.startFavorite as a one-argument function: the
 * untyped invoke casts its argument to Product, calls startFavorite on the receiver and returns
 * Unit.
 */
package pl.prilatro.obvolor.portal.managers

import kotlin.jvm.internal.FunctionReferenceImpl
import pl.prilatro.obvolor.portal.models.Product

internal class `FavoritesManager$addToFavorite$1`(o: Any?) : FunctionReferenceImpl(
        1, o, FavoritesManager::class.java, "startFavorite",
        "startFavorite(Lpl/prilatro/obvolor/portal/models/Product;)V", 0
), Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        invoke(o as Product)
        return Unit
    }

    fun invoke(product: Product) {
        (receiver as FavoritesManager).startFavorite(product)
    }
}
