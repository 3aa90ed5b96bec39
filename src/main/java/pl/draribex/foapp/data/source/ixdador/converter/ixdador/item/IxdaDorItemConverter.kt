package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemTypePojo
import pl.draribex.foapp.domain.model.DisplaySchedule
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

/**
 * Routes a pojo to the converter for its type. Several types are rejected rather than mapped.
 */
object IxdaDorItemConverter : Converter<IxdaDorItemPojo, IxdaDorItem, Nothing> {

    override fun pojoToDomain(pojo: IxdaDorItemPojo): IxdaDorItem {
        // The when covers every pojo type without an else branch, so adding a new enum value
        // forces a decision here.
        return when (pojo.type) {
            // Category, detail and section pojos all become sections.
            IxdaDorItemTypePojo.CATEGORY,
            IxdaDorItemTypePojo.DETAIL,
            IxdaDorItemTypePojo.SECTION -> SectionConverter.pojoToDomain(pojo)

            IxdaDorItemTypePojo.VOD -> VodConverter.pojoToDomain(pojo)
            IxdaDorItemTypePojo.BUNDLE -> BundleConverter.pojoToDomain(pojo)
            IxdaDorItemTypePojo.CLIP -> ClipConverter.pojoToDomain(pojo)
            IxdaDorItemTypePojo.SERIAL -> SerialConverter.pojoToDomain(pojo)
            IxdaDorItemTypePojo.EPISODE -> EpisodeConverter.pojoToDomain(pojo)
            IxdaDorItemTypePojo.LIVE -> OttLiveConverter.pojoToDomain(pojo)
            IxdaDorItemTypePojo.PROGRAMME -> ProgrammeConverter.pojoToDomain(pojo)
            IxdaDorItemTypePojo.BANNER -> BannerConverter.pojoToDomain(pojo)
            // Seasons are rejected here and must be converted by another method.
            IxdaDorItemTypePojo.SEASON -> throw NotImplementedError("season should be fetched with other method")
            // Catch-up and undefined items throw instead of being skipped, so callers must filter
            // them out first.
            IxdaDorItemTypePojo.CATCH_UP,
            IxdaDorItemTypePojo.NOT_DEFINED -> throw NotImplementedError("${pojo.type} is no supported by this converter. Add implementation or use other converter")
            IxdaDorItemTypePojo.NOT_KNOWN -> error("Converter cannot convert model with NOT_KNOWN type.")
        }
    }

    /**
     * This marker fills in a missing type or tenant. The filter below uses it to tell entries that
     * had no type.
     */
    private const val NOT_SPECIFIED = "NOT_SPECIFIED"

    /**
     * Returns an empty list when the schedules are null. Entries without a since or without a type
     * are dropped, while a missing tenant is kept as NOT_SPECIFIED.
     */
    fun getDisplaySchedulesForPojoModel(pojo: IxdaDorItemPojo) =
        pojo.displaySchedules
            ?.map {
                DisplaySchedule(
                    since = it.since,
                    till = it.till,
                    type = it.type ?: NOT_SPECIFIED,
                    tenant = it.tenant ?: NOT_SPECIFIED,
                    active = it.active ?: false
                )
            }
            ?.filter { it.since != null && it.type != NOT_SPECIFIED }
            ?: emptyList()

    /**
     * Any type not listed here, including the section kinds, bundle, clip and season, maps to
     * NOT_KNOWN rather than failing.
     */
    internal fun IxdaDorItemTypePojo.toType(): IxdaDorItem.Type = when (this) {
        IxdaDorItemTypePojo.VOD -> IxdaDorItem.Type.VOD
        IxdaDorItemTypePojo.EPISODE -> IxdaDorItem.Type.EPISODE
        IxdaDorItemTypePojo.LIVE -> IxdaDorItem.Type.OTT_LIVE
        IxdaDorItemTypePojo.SERIAL -> IxdaDorItem.Type.SERIAL
        IxdaDorItemTypePojo.PROGRAMME -> IxdaDorItem.Type.OTT_PROGRAMME
        IxdaDorItemTypePojo.BANNER -> IxdaDorItem.Type.BANNER
        else -> IxdaDorItem.Type.NOT_KNOWN
    }
}
