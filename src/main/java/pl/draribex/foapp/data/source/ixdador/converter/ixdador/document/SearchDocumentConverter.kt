/*
 * Builds a SearchDocument by converting the pojo's adult and kids section lists separately through
 * SearchSectionConverter, so the two groups stay apart in the result.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.document

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.document.SearchDocumentPojo
import pl.draribex.foapp.domain.model.search.SearchDocument

object SearchDocumentConverter : Converter<Nothing, SearchDocumentPojo, SearchDocument> {
    override fun pojoToDomain(pojo: SearchDocumentPojo) = with(pojo) {
        SearchDocument(adultItems = SearchSectionConverter.pojoListToDomainList(adult),
                kidsItems = SearchSectionConverter.pojoListToDomainList(kids))
    }
}
