/*
 * Stateless singleton predicate that accepts a product exactly when its isLive flag is true.
 */
package pl.prilatro.obvolor.portal.bookmark

import pl.prilatro.obvolor.portal.models.Product

internal object BookmarksDataStoreCompanionCreateProductPredicateClosure4 : (Product) -> Boolean {
    override fun invoke(product: Product): Boolean {
        return product.isLive
    }
}
