/*
 * Maps a search section pojo to a SearchSectionItem, turning a null name or label into an empty
 * string. SearchDocumentConverter uses it for each list element.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.document

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.document.SearchSectionPojo
import pl.draribex.foapp.domain.model.search.SearchSectionItem

object SearchSectionConverter : Converter<Nothing, SearchSectionPojo, SearchSectionItem> {
    override fun pojoToDomain(pojo: SearchSectionPojo) = SearchSectionItem(
        name = pojo.name ?: "",
        label = pojo.label ?: ""
    )
}
