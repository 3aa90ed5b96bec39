/*
 * Modifies each episode pojo in place, returning the same objects in the same order, so any code
 * holding the input list also sees the added season and serial.
 */
package pl.draribex.foapp.data.source.ixdador

import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.ProductSeasonPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.ProductSeasonSerialPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

/** Fills in a missing season and/or serial on each episode with the given ids. */
internal class IxdaDorItemRepoImplGetSeasonEpisodesByIdClosure(
    private val seasonId: Int,
    private val serialId: Int
) : (List<IxdaDorItemPojo>) -> List<IxdaDorItemPojo> {
    override fun invoke(pojos: List<IxdaDorItemPojo>): List<IxdaDorItemPojo> {
        return pojos.map { pojo ->
            when {
                // With no season at all, a new season gets seasonId and a new serial gets
                // serialId.
                pojo.season == null -> {
                    pojo.season = ProductSeasonPojo()
                    pojo.season?.id = seasonId
                    pojo.season?.serial = ProductSeasonSerialPojo()
                    pojo.season?.serial?.id = serialId
                }
                // With a season but no serial, only the serial is added; the existing season id is
                // kept even if it differs from seasonId.
                pojo.season?.serial == null -> {
                    pojo.season?.serial = ProductSeasonSerialPojo()
                    pojo.season?.serial?.id = serialId
                }
            }
            // Episodes that already have both season and serial come back untouched, whatever
            // their ids.
            pojo
        }
    }
}
