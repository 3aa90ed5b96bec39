/*
 * Converts the serial's season pojos into domain Season objects through EpisodeConverter's sibling
 * SeasonConverter.
 */
package pl.draribex.foapp.data.source.ixdador

import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.SeasonConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season

internal object IxdaDorItemRepoImplGetSerialSeasonsByIdClosure : (List<IxdaDorItemPojo>) -> List<Season> {
    override fun invoke(pojo: List<IxdaDorItemPojo>): List<Season> = SeasonConverter.pojoListToDomainList(pojo)
}
