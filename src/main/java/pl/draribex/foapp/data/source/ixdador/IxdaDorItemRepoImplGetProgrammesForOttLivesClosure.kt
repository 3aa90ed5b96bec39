/*
 * Maps the programme guide pojo list into domain Programme objects for getProgrammesForOttLives;
 * its output is what gets cached.
 */
package pl.draribex.foapp.data.source.ixdador

import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.ProgrammeConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme

internal object IxdaDorItemRepoImplGetProgrammesForOttLivesClosure : (List<IxdaDorItemPojo>) -> List<Programme> {
    override fun invoke(pojo: List<IxdaDorItemPojo>): List<Programme> = ProgrammeConverter.pojoListToDomainList(pojo)
}
