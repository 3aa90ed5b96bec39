/*
 * Turns a CatalogParams into a factory lambda for Paging sources. The when picks one client list
 * call by the params subtype and wraps it as a PagedRequest that receives page and pageSize. The
 * returned lambda then builds a fresh IxdaDorPagingSource around that request on each call.
 */
package pl.prilatro.obvolor.portal.ui.vod

import androidx.paging.PagingSource
import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.prilatro.obvolor.portal.models.PagingOptions
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.models.Section
import pl.prilatro.obvolor.portal.models.SortOrder
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient

class CatalogPagingSourceFactory(val client: IxdaDorClient) {
    /**
     * sortOrder and sectionEvent are captured once here, so a different sort order needs a new
     * create call. Only the section requests are given sectionEvent; Vod and Live requests never
     * receive it.
     */
    fun create(params: CatalogParams, sortOrder: SortOrder, sectionEvent: SingleLiveEvent<Section>): () -> PagingSource<Int, Product> {
        // Copied to a local so the request lambdas capture this value rather than the factory
        // instance.
        val client = this.client
        // Section and SectionRound map to an identical getPageOfSectionList call, so paging treats
        // the two subtypes the same.
        val pagedRequest: IxdaDorPagingSource.PagedRequest<Product> = when(params) {
            is CatalogParams.Live -> IxdaDorPagingSource.PagedRequest { page, pageSize ->
                client.getPageOfLiveList(
                    params.categoryId,
                    PagingOptions(page, pageSize),
                    sortOrder
                )
            }
            is CatalogParams.Section -> IxdaDorPagingSource.PagedRequest { page, pageSize ->
                client.getPageOfSectionList(
                    params.sectionId,
                    PagingOptions(page, pageSize),
                    sortOrder,
                    sectionEvent
                )
            }
            is CatalogParams.SectionRound -> IxdaDorPagingSource.PagedRequest { page, pageSize ->
                client.getPageOfSectionList(
                    params.sectionId,
                    PagingOptions(page, pageSize),
                    sortOrder,
                    sectionEvent
                )
            }
            is CatalogParams.Vod -> IxdaDorPagingSource.PagedRequest { page, pageSize ->
                client.getPageOfVodsList(
                    params.categoryId,
                    PagingOptions(page, pageSize),
                    sortOrder
                )
            }
        }
        // Each call builds a new IxdaDorPagingSource sharing the same pagedRequest.
        return {
            // The Paging library asks for a new source after each invalidation, because an
            // invalidated PagingSource cannot be reused.
            IxdaDorPagingSource(pagedRequest)
        }
    }
}
