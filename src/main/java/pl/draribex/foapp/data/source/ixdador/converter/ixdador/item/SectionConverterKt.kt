/*
 * Maps pojo enums onto domain enums through three extension functions: one for item types, one for
 * section layouts and one for section content types. Some pojo constants are renamed or merged
 * onto a shared domain value, and item types outside the listed set fall back to NOT_KNOWN.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemTypePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.section.SectionContentTypePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.section.SectionLayoutPojo
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section

/**
 * The else branch sends any value not listed here to NOT_KNOWN.
 */
fun IxdaDorItemTypePojo.toType(): IxdaDorItem.Type {
    return when (this) {
        IxdaDorItemTypePojo.BANNER -> IxdaDorItem.Type.BANNER
        IxdaDorItemTypePojo.VOD -> IxdaDorItem.Type.VOD
        IxdaDorItemTypePojo.EPISODE -> IxdaDorItem.Type.EPISODE
        IxdaDorItemTypePojo.CLIP -> IxdaDorItem.Type.CLIP
        // LIVE and PROGRAMME gain the OTT_ prefix on the domain side.
        IxdaDorItemTypePojo.LIVE -> IxdaDorItem.Type.OTT_LIVE
        IxdaDorItemTypePojo.SERIAL -> IxdaDorItem.Type.SERIAL
        IxdaDorItemTypePojo.PROGRAMME -> IxdaDorItem.Type.OTT_PROGRAMME
        IxdaDorItemTypePojo.SEASON -> IxdaDorItem.Type.SEASON
        else -> IxdaDorItem.Type.NOT_KNOWN
    }
}

/**
 * With no else branch, this when expression must cover every SectionLayoutPojo value, so a new
 * layout constant fails to compile until it is mapped here.
 */
fun SectionLayoutPojo.toType(): Section.LayoutType {
    return when (this) {
        SectionLayoutPojo.HERO -> Section.LayoutType.HERO
        SectionLayoutPojo.LOGO -> Section.LayoutType.LOGO
        // Two pojo spellings collapse into one domain layout: BANNER and BANNER_LIST both give
        // BANNER.
        SectionLayoutPojo.BANNER,
        SectionLayoutPojo.BANNER_LIST -> Section.LayoutType.BANNER
        SectionLayoutPojo.ONE_LINE -> Section.LayoutType.ONE_LINE
        SectionLayoutPojo.ONE_LINE_PROMOTIONAL -> Section.LayoutType.ONE_LINE_PROMOTIONAL
        // Both TWO_LINE and TWO_LINES map to TWO_LINES.
        SectionLayoutPojo.TWO_LINE,
        SectionLayoutPojo.TWO_LINES -> Section.LayoutType.TWO_LINES
        SectionLayoutPojo.LIVE -> Section.LayoutType.LIVE
        SectionLayoutPojo.COLLECTION -> Section.LayoutType.COLLECTION
        SectionLayoutPojo.BILLBOARD -> Section.LayoutType.BILLBOARD
        SectionLayoutPojo.EPG_FILTER -> Section.LayoutType.EPG_FILTER
        SectionLayoutPojo.EPG_SIMPLE -> Section.LayoutType.EPG_SIMPLE
        SectionLayoutPojo.EPG_FULL -> Section.LayoutType.EPG_FULL
        SectionLayoutPojo.LEADERBOARD -> Section.LayoutType.LEADERBOARD
        SectionLayoutPojo.SCHEDULE -> Section.LayoutType.SCHEDULE
        SectionLayoutPojo.CUSTOM -> Section.LayoutType.ONE_LINE // custom layouts are shown as a single line
        // Undefined and unknown layouts merge into NOT_KNOWN, while content types keep the two
        // apart.
        SectionLayoutPojo.NOT_DEFINED,
        SectionLayoutPojo.NOT_KNOWN -> Section.LayoutType.NOT_KNOWN
    }
}

/**
 * This when expression is also exhaustive without an else, and each content type maps one to one.
 */
fun SectionContentTypePojo.toType(): Section.ContentType {
    return when (this) {
        SectionContentTypePojo.NOT_DEFINED -> Section.ContentType.NOT_DEFINED
        SectionContentTypePojo.NOT_KNOWN -> Section.ContentType.NOT_KNOWN
        SectionContentTypePojo.ALGORITHMIC -> Section.ContentType.ALGORITHMIC
        SectionContentTypePojo.STATIC -> Section.ContentType.STATIC
        // The pojo spelling FAVOURITE becomes FAVORITE in the domain enum.
        SectionContentTypePojo.SUBSCRIBER_FAVOURITE -> Section.ContentType.SUBSCRIBER_FAVORITE
        SectionContentTypePojo.SUBSCRIBER_WATCHED -> Section.ContentType.SUBSCRIBER_WATCHED
        SectionContentTypePojo.RECOMMENDATION -> Section.ContentType.RECOMMENDATION
        SectionContentTypePojo.RELATED_CLIPS -> Section.ContentType.RELATED_CLIPS
        SectionContentTypePojo.CUSTOM -> Section.ContentType.ADVERTISEMENT // custom content is treated as advertisement
    }
}
