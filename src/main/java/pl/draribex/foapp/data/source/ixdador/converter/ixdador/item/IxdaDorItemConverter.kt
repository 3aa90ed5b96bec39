/*
 * Turns raw item pojos into domain items by picking a per-type converter from the pojo's type, and
 * fails for types it cannot build. It also holds helpers that those converters share:
 * display-schedule mapping, a pojo-to-domain type mapping, image URI pickers and a splash-screen
 * mapping. Each helper fills missing data with a default instead of null, such as an empty list,
 * an empty string or NONE.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.img.get16x9ImageUri
import pl.draribex.foapp.data.source.ixdador.service.pojo.img.get3x4ImageUri
import pl.draribex.foapp.data.source.ixdador.service.pojo.img.getMini16x9ImageUri
import pl.draribex.foapp.data.source.ixdador.service.pojo.img.getMini1x1ImageUri
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemTypePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.SplashScreenPojo
import pl.draribex.foapp.domain.model.DisplaySchedule
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem

object IxdaDorItemConverter : Converter<Nothing, IxdaDorItemPojo, IxdaDorItem> {

    override fun pojoToDomain(pojo: IxdaDorItemPojo): IxdaDorItem {
        return when (pojo.type) {
            // All three types are built by the section converter.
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
            // SEASON, CATCH_UP and NOT_DEFINED throw NotImplementedError, which extends Error
            // rather than Exception, so a caller catching Exception does not stop it; NOT_KNOWN
            // throws IllegalStateException through error().
            IxdaDorItemTypePojo.SEASON -> throw NotImplementedError("season should be fetched with other method")
            IxdaDorItemTypePojo.CATCH_UP,
            IxdaDorItemTypePojo.NOT_DEFINED -> throw NotImplementedError("${pojo.type} is no supported by this converter. Add implementation or use other converter")
            IxdaDorItemTypePojo.NOT_KNOWN -> error("Converter cannot convert model with NOT_KNOWN type.")
        }
    }

    /**
     * Sentinel for a missing type or tenant; the filter below uses it to find schedules whose type
     * was absent.
     */
    private const val NOT_SPECIFIED = "NOT_SPECIFIED"

    /**
     * A null list becomes empty and a missing active becomes false. After mapping, entries with no
     * since or a NOT_SPECIFIED type are dropped, but a missing tenant is kept as NOT_SPECIFIED:
     * since set and tenant null survives, while since set and type null is removed, and so is a
     * type string that is literally NOT_SPECIFIED.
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
     * Only six pojo types have a counterpart here; LIVE and PROGRAMME become the OTT variants, and
     * every other type, SECTION and CLIP included, gives NOT_KNOWN.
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

/**
 * Tries logos, then images, then artworks at the mini 1x1 size; the first non-null URI wins, and
 * if none is found the result is an empty string.
 */
fun IxdaDorItemPojo.getLogoImageUri(): String {
    return logos?.getMini1x1ImageUri()
            ?: images?.getMini1x1ImageUri()
            ?: artworks?.getMini1x1ImageUri()
            ?: ""
}

fun IxdaDorItemPojo.getCoverImageUri(): String {
    return images?.getMini16x9ImageUri()
            ?: artworks?.getMini16x9ImageUri()
            ?: ""
}

fun IxdaDorItemPojo.getVerticalCoverImageUri(): String {
    return images?.get3x4ImageUri()
            ?: artworks?.get3x4ImageUri()
            ?: ""
}

/**
 * Unlike the cover pickers, this one prefers artworks over images, and it asks for the full 16x9
 * size.
 */
fun IxdaDorItemPojo.getBigBgImageUri(): String {
    return artworks?.get16x9ImageUri()
            ?: images?.get16x9ImageUri()
            ?: ""
}

/**
 * Matches the splash screen by constant name. A null receiver, or a name with no matching
 * constant, makes valueOf throw, and runCatching turns that into NONE.
 */
fun SplashScreenPojo?.toType(): PlaybackableItem.SplashScreen {
    return runCatching {
            PlaybackableItem.SplashScreen.valueOf(this?.name ?: "")
        }.getOrNull()
        ?: PlaybackableItem.SplashScreen.NONE
}
