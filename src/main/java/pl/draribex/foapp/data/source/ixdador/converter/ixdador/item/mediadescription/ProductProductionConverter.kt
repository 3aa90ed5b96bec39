/*
 * Turns a production pojo into the domain ProductProduction, carrying over only its key.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.ProductProductionPojo
import pl.draribex.foapp.domain.model.ProductProduction

object ProductProductionConverter : Converter<Nothing, ProductProductionPojo, ProductProduction> {

    override fun pojoToDomain(pojo: ProductProductionPojo): ProductProduction {
        // A null key becomes an empty string, so a ProductProduction is built even when the pojo
        // has no key.
        val key = pojo.key.orEmpty()
        return ProductProduction(key = key)
    }
}
