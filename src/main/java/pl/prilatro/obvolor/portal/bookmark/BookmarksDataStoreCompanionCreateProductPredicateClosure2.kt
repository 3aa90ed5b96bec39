/*
 * Stateless predicate that accepts a product only when it is both VOD and TVOD.
 */
package pl.prilatro.obvolor.portal.bookmark

import pl.prilatro.obvolor.portal.models.Product

internal object BookmarksDataStoreCompanionCreateProductPredicateClosure2 : (Product) -> Boolean {
    override fun invoke(product: Product): Boolean {
        return product.isVod && product.isTvod
    }
}
