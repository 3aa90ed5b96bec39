/*
 * Maps a document pojo to a Document, using its title as the name and replacing a null title or
 * content with an empty string.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.document

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.document.DocumentPojo
import pl.draribex.foapp.domain.model.Document

object DocumentConverter : Converter<Nothing, DocumentPojo, Document> {
    override fun pojoToDomain(pojo: DocumentPojo) = Document(
        name = pojo.title ?: "",
        content = pojo.content ?: ""
    )
}
