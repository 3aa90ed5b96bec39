/*
 * Maps an item pojo to a Bundle that keeps only identity, availability window, login, payment and
 * category fields. It is stateless, and each payment schedule is converted by
 * paymentSchedulesPojoToDomain.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.converter.paymentSchedulesPojoToDomain
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Bundle
import pl.draribex.foapp.domain.utils.ZonedDateTimeMAX
import pl.draribex.foapp.domain.utils.ZonedDateTimeMIN

/**
 * Builds a Bundle from a IxdaDorItemPojo, with the same fallbacks as other item converters.
 */
object BundleConverter : Converter<Nothing, IxdaDorItemPojo, Bundle> {

    /**
     * payableSince and payableTill are copied unchanged, so unlike since and till they can stay
     * null instead of widening to ZonedDateTimeMIN or MAX. A missing schedule list becomes empty,
     * and each present entry maps one to one.
     */
    override fun pojoToDomain(pojo: IxdaDorItemPojo) = Bundle(
        id = pojo.id ?: -123,
        title = pojo.title.orEmpty(),
        since = pojo.since ?: ZonedDateTimeMIN,
        till = pojo.till ?: ZonedDateTimeMAX,
        payableSince = pojo.payableSince,
        payableTill = pojo.payableTill,
        loginRequired = pojo.loginRequired ?: false,
        paymentSchedules = pojo.paymentSchedules?.map(::paymentSchedulesPojoToDomain) ?: emptyList(),
        categoryType = pojo.type_.name,
        categoryTypeDestination = pojo.categoryType.name
    )

}
