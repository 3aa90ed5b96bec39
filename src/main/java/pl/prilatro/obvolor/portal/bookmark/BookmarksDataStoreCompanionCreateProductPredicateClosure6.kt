/*
 * Stateless singleton predicate accepting a product exactly when its isLiveEpgProgramme flag is
 * true.
 */
package pl.prilatro.obvolor.portal.bookmark

import pl.prilatro.obvolor.portal.models.Product

internal object BookmarksDataStoreCompanionCreateProductPredicateClosure6 : (Product) -> Boolean {
    override fun invoke(product: Product): Boolean {
        return product.isLiveEpgProgramme
    }
}
