/*
 * Helpers over bookmark lists. toProductSection fills in watch progress and drops items that have
 * no status, no positive duration or an expired catch-up window. It then converts the remaining
 * items into section products.
 */
package pl.prilatro.obvolor.portal.utils.bookmark

import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.prilatro.obvolor.portal.models.Bookmarks
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.models.SectionProduct
import pl.prilatro.obvolor.portal.network.BaseRestClient

/**
 * A shared Gson from BaseRestClient converts products to SectionProduct below.
 */
val gson = BaseRestClient.getGson()

fun List<Bookmarks.ProductWrapper>.toProductSection(): List<SectionProduct> =
    asSequence()
        .filter { it.item?.status != null }
        .filter { it.item.duration?.let { duration -> duration > 0 } ?: false }
        .map {
            it.run {
                // Mutates the item in place with truncated percent watched, e.g. playTime 30 of
                // duration 120 gives 25.
                item.status.progressWatching =
                    ((playTime.toFloat() / item.duration.toFloat()) * 100).toInt()
                if(item.type == "EPISODE") {
                        // Episodes without images of their own borrow the serial's images through
                        // their season.
                        if(item.images.isNullOrEmpty())
                            item.setImages(item.season?.serial?.images)
                }
                item
            }
        }
        .filter(::filteringExpiredCatchups)
        // Converts each product to a SectionProduct through a JSON tree round-trip
        .map { gson.fromJson(gson.toJsonTree(it), SectionProduct::class.java) }
        .toList()

/**
 * Keeps a product with no catch-up end or whose end is not yet before current server time.
 */
internal fun filteringExpiredCatchups(product: Product): Boolean {
    return product.catchupTill == null || !product.catchupTill.isBefore(
        ServerTime.asZonedDateTime().toInstant()
    )
}

fun List<Bookmarks.ProductWrapper>.findBookmarkById(id: Int): Bookmarks.ProductWrapper? =
    find { wrapper -> wrapper.item.id == id }

/**
 * Returns a new list of the non-null transform results, kept in their original order.
 */
fun List<Bookmarks.ProductWrapper>.map(transform: (Bookmarks.ProductWrapper) -> Bookmarks.ProductWrapper?): List<Bookmarks.ProductWrapper>  {
    return fold(ArrayList<Bookmarks.ProductWrapper>(), {acc, i ->
        transform(i)?.run {
            acc.add(this)
        }
        acc
    })
}
