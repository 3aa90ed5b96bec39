/*
 * Converts recommendation pojos into domain items through IxdaDorItemConverter; for types without
 * recommendations it receives, and returns, an empty list.
 */
package pl.draribex.foapp.data.source.ixdador

import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.IxdaDorItemConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

internal object IxdaDorItemRepoImplGetRecommendationsByIdAndTypeClosure : (List<IxdaDorItemPojo>) -> List<IxdaDorItem> {
    override fun invoke(pojo: List<IxdaDorItemPojo>): List<IxdaDorItem> = IxdaDorItemConverter.pojoListToDomainList(pojo)
}
