/*
 * Every change ends by passing a fresh copy of the list to onChanged, so the callback never
 * receives the live list. The callback runs synchronously on the caller's thread, right after the
 * change.
 */
package pl.prilatro.obvolor.portal.bookmark

import pl.prilatro.obvolor.portal.managers.FavoritesManager.FavouriteType
import pl.prilatro.obvolor.portal.models.Product

/**
 * The products of one bookmark list (favourites or reminders) held in memory; every change hands
 * the new list to [onChanged].
 */
class BookmarksDataStore(private val onChanged: (List<Product>) -> Unit) {

    private val products = mutableListOf<Product>()

    /**
     * Returns a snapshot; later changes to the store do not alter it.
     */
    fun getAll(): List<Product> = products.toList()

    fun count(type: FavouriteType): Int = products.count(createProductPredicate(type))

    fun clearAll() {
        // Notifies even when the list was already empty.
        products.clear()
        onChanged(getAll())
    }

    fun addToList(product: Product) {
        // Duplicates are not checked, so adding the same product twice keeps both entries.
        products.add(product)
        onChanged(getAll())
    }

    fun remove(productId: Int) {
        // Removes every entry matched by the predicate built from productId, and notifies even
        // when nothing was removed.
        products.removeAll(BookmarksDataStoreRemoveClosure(productId))
        onChanged(getAll())
    }

    companion object {
        /** Whether a product belongs to the favourites of the given type. */
        @JvmStatic
        fun createProductPredicate(type: FavouriteType): (Product) -> Boolean = when (type) {
            FavouriteType.Vod -> BookmarksDataStoreCompanionCreateProductPredicateClosure
            FavouriteType.Tvod -> BookmarksDataStoreCompanionCreateProductPredicateClosure2
            FavouriteType.Series -> BookmarksDataStoreCompanionCreateProductPredicateClosure3
            FavouriteType.Channel -> BookmarksDataStoreCompanionCreateProductPredicateClosure4
            FavouriteType.Clip -> BookmarksDataStoreCompanionCreateProductPredicateClosure5
            FavouriteType.EpgProgramme -> BookmarksDataStoreCompanionCreateProductPredicateClosure6
        }
    }
}
