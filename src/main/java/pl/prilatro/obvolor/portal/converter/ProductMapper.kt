/*
 * Translates a product type string into an IxdaDorItem.Type by exact, case-sensitive matching.
 */
package pl.prilatro.obvolor.portal.converter

import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import timber.log.Timber

object ProductMapper {
    /**
     * Both EPISODE and VOD_EPISODE map to EPISODE, and LIVE maps to OTT_LIVE; a lower-case "vod"
     * matches no branch.
     */
    @JvmStatic
    fun convertProductTypeToIxdaDorItemType(productType: String): IxdaDorItem.Type =
        when (productType) {
            "SERIAL" -> IxdaDorItem.Type.SERIAL
            "EPISODE" -> IxdaDorItem.Type.EPISODE
            "VOD" -> IxdaDorItem.Type.VOD
            "LIVE" -> IxdaDorItem.Type.OTT_LIVE
            "VOD_EPISODE" -> IxdaDorItem.Type.EPISODE
            "CATCH_UP" -> IxdaDorItem.Type.CATCH_UP
            "PROGRAMME" -> IxdaDorItem.Type.OTT_PROGRAMME
            "BANNER" -> IxdaDorItem.Type.BANNER
            else -> {
                // An unrecognised type is logged with a stack trace rather than thrown, and
                // NOT_KNOWN is returned instead.
                Timber.e(IllegalStateException("Unknown type: $productType"))
                IxdaDorItem.Type.NOT_KNOWN
            }
        }
}
