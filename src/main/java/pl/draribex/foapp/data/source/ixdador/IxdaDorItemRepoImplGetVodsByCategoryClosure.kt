/*
 * Builds the VOD category result by handing both the remote page and the original request to
 * AllProductsConverter.
 */
package pl.draribex.foapp.data.source.ixdador

import pl.draribex.foapp.data.source.ixdador.converter.AllProductsConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.page.PagePojo
import pl.draribex.foapp.domain.model.AllProductsData
import pl.draribex.foapp.domain.model.AllProductsRequest

/**
 * Holds the request so that each page result is converted together with the request that produced
 * it.
 */
internal class IxdaDorItemRepoImplGetVodsByCategoryClosure(
    private val allProductsRequest: AllProductsRequest
) : (PagePojo) -> AllProductsData {
    override fun invoke(pojo: PagePojo): AllProductsData {
        return AllProductsConverter.pojoToDomain(pojo, allProductsRequest)
    }
}
