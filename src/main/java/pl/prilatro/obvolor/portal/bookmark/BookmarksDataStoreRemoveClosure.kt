/*
 * Predicate bound to one product id at construction; it matches each product whose id equals it.
 */
package pl.prilatro.obvolor.portal.bookmark

import pl.prilatro.obvolor.portal.models.Product

internal class BookmarksDataStoreRemoveClosure(private val productId: Int) : (Product) -> Boolean {
    override fun invoke(product: Product): Boolean {
        return product.id == productId
    }
}
