/*
 * Builds a domain Season from an item pojo, replacing each missing field with a fixed default;
 * only the two payable dates may stay null. Payment schedules go through
 * paymentSchedulesPojoToDomain, and ConverterHelper.firstNotEmpty picks the season number from two
 * sources.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.converter.paymentSchedulesPojoToDomain
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season
import pl.draribex.foapp.domain.utils.ConverterHelper
import pl.draribex.foapp.domain.utils.ZonedDateTimeMAX
import pl.draribex.foapp.domain.utils.ZonedDateTimeMIN

object SeasonConverter : Converter<Nothing, IxdaDorItemPojo, Season> {
    override fun pojoToDomain(pojo: IxdaDorItemPojo): Season {
        // A missing id becomes -1, while SectionConverter uses -123 for the same case.
        val id: Int = pojo.id ?: -1
        val title: String = pojo.title ?: ""
        // Missing bounds widen to the extreme dates, so an undated season is open at both ends.
        val since: ZonedDateTime = pojo.since ?: ZonedDateTimeMIN
        val till: ZonedDateTime = pojo.till ?: ZonedDateTimeMAX
        val payableSince: ZonedDateTime? = pojo.payableSince
        val payableTill: ZonedDateTime? = pojo.payableTill
        val paymentSchedules = pojo.paymentSchedules?.map { paymentSchedulesPojoToDomain(it) } ?: emptyList()
        val loginRequired: Boolean = pojo.loginRequired ?: false
        // The nested season object's number is passed before the top-level seasonNumber, with 0 as
        // the default.
        val seasonNumber: Int = ConverterHelper.firstNotEmpty(pojo.season?.seasonNumber, pojo.seasonNumber, default = 0)
        val seasonDisplayNumber: String = pojo.seasonDisplayNumber ?: ""
        val itemType: String = pojo.type_.name
        val categoryType: String = pojo.categoryType.name

        // Arguments are positional, so their order must match the Season constructor, where
        // seasonNumber and seasonDisplayNumber come last, after categoryType.
        return Season(
            id,
            title,
            since,
            till,
            payableSince,
            payableTill,
            paymentSchedules,
            loginRequired,
            itemType,
            categoryType,
            seasonNumber,
            seasonDisplayNumber
        )
    }
}
