/*
 * Converts a remote clip pojo list into domain Clip objects for getClips, using ClipConverter.
 */
package pl.draribex.foapp.data.source.ixdador

import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.ClipConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Clip

internal object IxdaDorItemRepoImplGetClipsClosure : (List<IxdaDorItemPojo>) -> List<Clip> {
    override fun invoke(pojo: List<IxdaDorItemPojo>): List<Clip> = ClipConverter.pojoListToDomainList(pojo)
}
