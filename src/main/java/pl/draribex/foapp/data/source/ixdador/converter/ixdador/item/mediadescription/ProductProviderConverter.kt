/*
 * Turns a provider pojo into the domain ProductProvider, carrying over only its key.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.ProductProviderPojo
import pl.draribex.foapp.domain.model.ProductProvider

object ProductProviderConverter : Converter<Nothing, ProductProviderPojo, ProductProvider> {

    override fun pojoToDomain(pojo: ProductProviderPojo): ProductProvider {
        // A missing key maps to an empty string, so conversion still returns a ProductProvider.
        val key = pojo.key.orEmpty()
        return ProductProvider(key = key)
    }
}
