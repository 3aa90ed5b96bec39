/*
 * Builds a domain Section from an item pojo, defaulting missing scalars and handing nested parts
 * to other converters: layout and content type go through the toType extensions, each child
 * element through IxdaDorItemConverter, and the app URL through DeeplinkConverter.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section
import pl.draribex.foapp.domain.utils.ZonedDateTimeMAX
import pl.draribex.foapp.domain.utils.ZonedDateTimeMIN

object SectionConverter : Converter<Nothing, IxdaDorItemPojo, Section> {
    override fun pojoToDomain(pojo: IxdaDorItemPojo): Section {
        val id = pojo.id ?: -123
        val title = pojo.title ?: ""
        val since = pojo.since ?: ZonedDateTimeMIN
        val till = pojo.till ?: ZonedDateTimeMAX
        val type = pojo.type_.name
        val categoryType = pojo.categoryType.name
        val labelName = pojo.label ?: ""
        val layoutType = pojo.layout.toType()
        // Elements without an item are dropped before conversion, so a section with five elements,
        // two of them lacking an item, yields three items.
        val items = pojo.elements.mapNotNull {
            it.item
        }.map(IxdaDorItemConverter::pojoToDomain)
        // A missing app URL is still converted, as an empty string.
        val deeplink: Deeplink = DeeplinkConverter.pojoToDomain(pojo.urlApp ?: "")
        val contentType: Section.ContentType = pojo.contentType.toType()
        val autoplay: Boolean = pojo.autoplay ?: false
        val viewAllLabel = pojo.viewAllLabel ?: ""

        // viewAllLabel is passed by name, unlike the positional arguments before it, whose order
        // must match the Section constructor.
        return Section(
            id, title, since, till, type, categoryType, labelName, items, layoutType, deeplink, contentType, autoplay, viewAllLabel = viewAllLabel
        )
    }
}
