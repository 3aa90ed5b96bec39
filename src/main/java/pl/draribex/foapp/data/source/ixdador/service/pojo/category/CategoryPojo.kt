/*
 * Describes a category object as Moshi reads it from the service's JSON, with every field either
 * nullable or given a default, so a payload with missing keys still decodes. The companion holds
 * an extension that turns the raw layout value into the domain Section.LayoutType. It folds
 * spelling variants of the same layout together and sends an absent or unrecognised layout to
 * NOT_KNOWN. Callers need the companion in scope, or an import of the extension, to call it on an
 * instance.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.category

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import pl.draribex.foapp.data.source.ixdador.service.pojo.img.ImageSetPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemTypePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.section.SectionElementPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.section.SectionLayoutPojo
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section

/**
 * Moshi's generated adapter applies these defaults when a key is absent. So type and type_ start
 * as NOT_DEFINED, kids, isCatalog and isAutoplay as false, and elements as an empty list instead
 * of null.
 */
@JsonClass(generateAdapter = true)
data class CategoryPojo(
    @Json(name = "id")
    var id: Int? = null,

    @Json(name = "title")
    var title: String? = null,

    @Json(name = "type")
    var type: IxdaDorItemTypePojo = IxdaDorItemTypePojo.NOT_DEFINED,

    @Json(name = "type_")
    var type_: IxdaDorItemTypePojo = IxdaDorItemTypePojo.NOT_DEFINED,

    @Json(name = "categoryType")
    var categoryType: CategoryItemTypePojo? = null,

    @Json(name = "images")
    var images: ImageSetPojo? = null,

    @Json(name = "slug")
    var slug: String? = null,

    @Json(name = "level")
    var level: String? = null,

    @Json(name = "label")
    var label: String? = null,

    @Json(name = "externalUid")
    var externalUid: String? = null,

    @Json(name = "name")
    var name: String? = null,

    @Json(name = "itemType")
    var itemType: String? = null,

    @Json(name = "kids")
    var kids: Boolean = false,

    @Json(name = "key")
    var key: String? = null,

    @Json(name = "elements")
    var elements: List<SectionElementPojo> = emptyList(),

    @Json(name = "isCatalog")
    var isCatalog: Boolean = false,

    @Json(name = "isAutoplay")
    var isAutoplay: Boolean = false,

    @Json(name = "layout")
    var layout: SectionLayoutPojo? = null,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "mainCategory")
    val mainCategory: MainCategoryPojo? = null,
) {
    companion object {
        /**
         * Reads only layout, so two categories with equal layouts map to the same type whatever
         * their other fields hold.
         */
        fun CategoryPojo.getLayoutType(): Section.LayoutType {
            return when (layout) {
                SectionLayoutPojo.HERO -> Section.LayoutType.HERO
                SectionLayoutPojo.LOGO -> Section.LayoutType.LOGO
                // BANNER_LIST and BANNER both render as BANNER, so the domain side cannot tell
                // them apart.
                SectionLayoutPojo.BANNER_LIST,
                SectionLayoutPojo.BANNER -> Section.LayoutType.BANNER

                SectionLayoutPojo.ONE_LINE -> Section.LayoutType.ONE_LINE
                SectionLayoutPojo.ONE_LINE_PROMOTIONAL -> Section.LayoutType.ONE_LINE_PROMOTIONAL

                // TWO_LINE and TWO_LINES are treated as one layout.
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
                SectionLayoutPojo.CUSTOM -> Section.LayoutType.ONE_LINE // default dla custom
                // With null listed and no else branch, this when must name every SectionLayoutPojo
                // constant to compile, so a new constant has to be mapped here explicitly.
                SectionLayoutPojo.NOT_DEFINED,
                SectionLayoutPojo.NOT_KNOWN,
                null -> Section.LayoutType.NOT_KNOWN
            }
        }
    }
}
