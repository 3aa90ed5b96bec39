/*
 * Turns rating settings from the response into RatingInfo, treating a missing active flag as false
 * and leaving presentation-type parsing to RatingPresentationType.from.
 */
package pl.draribex.foapp.data.source.ixdador.converter

import pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo.RatingInfoPojo
import pl.draribex.foapp.domain.model.apiinfo.RatingInfo
import pl.draribex.foapp.domain.model.rating.RatingPresentationType

internal object RatingInfoConverter :
    Converter<Nothing, RatingInfoPojo, RatingInfo> {
    /**
     * textBoxTiming is copied with no default, so whatever the pojo holds passes straight through.
     */
    override fun pojoToDomain(pojo: RatingInfoPojo): RatingInfo {
        return RatingInfo(
            active = pojo.active ?: false,
            ratingPresentationType = RatingPresentationType.from(pojo.presentationType),
            textBoxTimingSeconds = pojo.textBoxTiming
        )
    }
}
