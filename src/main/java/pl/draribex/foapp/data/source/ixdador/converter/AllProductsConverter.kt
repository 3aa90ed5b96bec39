package pl.draribex.foapp.data.source.ixdador.converter

import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.IxdaDorItemConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.page.PagePojo
import pl.draribex.foapp.domain.model.AllProductsData
import pl.draribex.foapp.domain.model.AllProductsRequest

// There is no entity form for this data, hence Nothing as the entity type.
object AllProductsConverter : Converter<PagePojo, Nothing, AllProductsData> {

    fun pojoToDomain(
        pagePojo: PagePojo,
        request: AllProductsRequest
    ): AllProductsData {
        // A page with no items list gives an empty result rather than failing.
        val items = pagePojo.items?.map { item ->
            IxdaDorItemConverter.pojoToDomain(item)
        } ?: emptyList()

        // Falls back to the number of loaded items when the page carries no total.
        val totalCount = pagePojo.meta?.totalCount ?: items.size

        // Category name, label and id are copied from the request, not from the page.
        return AllProductsData(
            totalCount,
            items,
            request.categoryName,
            request.categoryLabel,
            request.categoryId
        )
    }
}
