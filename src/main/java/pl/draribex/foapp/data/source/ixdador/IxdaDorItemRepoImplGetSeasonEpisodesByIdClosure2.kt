/*
 * Second step of getSeasonEpisodesById: converts the patched episode pojos into domain Episode
 * objects through EpisodeConverter.
 */
package pl.draribex.foapp.data.source.ixdador

import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.EpisodeConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode

internal object IxdaDorItemRepoImplGetSeasonEpisodesByIdClosure2 : (List<IxdaDorItemPojo>) -> List<Episode> {
    override fun invoke(pojo: List<IxdaDorItemPojo>): List<Episode> = EpisodeConverter.pojoListToDomainList(pojo)
}
