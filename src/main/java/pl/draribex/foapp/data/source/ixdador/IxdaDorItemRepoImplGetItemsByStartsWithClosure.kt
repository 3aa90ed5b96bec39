/*
 * Converts a remote page pojo from a keyword search into a domain Page using PageConverter.
 */
package pl.draribex.foapp.data.source.ixdador

import pl.draribex.foapp.data.source.ixdador.converter.PageConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.page.PagePojo
import pl.draribex.foapp.domain.model.pagging.Page

internal object IxdaDorItemRepoImplGetItemsByStartsWithClosure : (PagePojo) -> Page {
    override fun invoke(pojo: PagePojo): Page = PageConverter.pojoToDomain(pojo)
}
