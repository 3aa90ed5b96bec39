/*
 * Holds products by id in a concurrent map for later lookup through getProduct. Both add methods
 * use putIfAbsent, so the first product stored under an id stays until the cache is discarded.
 */
package pl.prilatro.obvolor.portal.utils.bookmark

import java.util.concurrent.ConcurrentHashMap

import pl.prilatro.obvolor.portal.models.Product

class LocalProductCache {
    private val productMap = ConcurrentHashMap<Int, Product>()

    fun add(product: Product?) {
        if (product == null) return
        // Types not listed in shouldBeCached, including a null type, are ignored.
        if (shouldBeCached(product.type)) {
            productMap.putIfAbsent(product.id, product)
        }
    }

    fun addWithSerial(product: Product, serial: Product?) {
        // Links the serial to the product's season before storing it. The next episode is cached
        // too, and it skips the type check that add applies.
        product.season.serial = serial
        product.nextEpisode?.let { productMap.putIfAbsent(it.id, it) }
        productMap.putIfAbsent(product.id, product)
    }

    fun getProduct(id: Int) = productMap[id]

    companion object {

        private fun shouldBeCached(type: String?): Boolean = when (type) {
            "EPISODE",
            "VOD",
            "CLIP",
            "CATCH_UP",
            "PROGRAMME" -> true
            else -> false
        }
    }
}
