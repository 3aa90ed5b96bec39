/*
 * Models a season as a data class that is both a container of episodes and a payable item, with
 * availability and payment windows plus a numeric and a display number.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.container

import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.payment.PaymentSchedule
import pl.draribex.foapp.domain.model.redgalaxyitem.PayableItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode

data class Season(
    override val id: Int,
    override val title: String,
    override val since: ZonedDateTime,
    override val till: ZonedDateTime,
    override val payableSince: ZonedDateTime?,
    override val payableTill: ZonedDateTime?,
    override val paymentSchedules: List<PaymentSchedule>,
    override val loginRequired: Boolean,
    override val categoryType: String,
    override val categoryTypeDestination: String,
    val number: Int,
    val displayNumber: String
) : ContainerItem<Episode>, PayableItem {
    /**
     * Declared in the body, so it is left out of the generated equals, hashCode, copy and
     * toString; it starts as SEASON but can be reassigned.
     */
    override var type: IxdaDorItem.Type = IxdaDorItem.Type.SEASON
}
