/*
 * Builds a domain Page from an API page, converting items with
 * IxdaDorItemConverter.pojoListToDomainList and turning the meta block into PageMetadata.
 */
package pl.draribex.foapp.data.source.ixdador.converter

import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.IxdaDorItemConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.page.PagePojo
import pl.draribex.foapp.domain.model.pagging.Page
import pl.draribex.foapp.domain.model.pagging.PageMetadata

object PageConverter : Converter<Nothing, PagePojo, Page> {

    override fun pojoToDomain(pojo: PagePojo): Page =
        with(pojo) {
            Page(
                IxdaDorItemConverter.pojoListToDomainList(items ?: emptyList()),
                meta = with(meta) {
                    PageMetadata(
                        page = this?.firstResult ?: 0,
                        size = this?.maxResults ?: 0,
                        total = this?.totalCount ?: 0
                    )
                })
        }


}
