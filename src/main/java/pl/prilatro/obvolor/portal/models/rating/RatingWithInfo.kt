/*
 * Pairs a Rating with its RatingInfo. DEFAULT holds a zero-valued rating with no rate and the
 * default info.
 */
package pl.prilatro.obvolor.portal.models.rating

import pl.draribex.foapp.domain.model.apiinfo.RatingInfo

data class RatingWithInfo(
    val rating: Rating,
    val info: RatingInfo,
) {
    companion object {
        val DEFAULT: RatingWithInfo = RatingWithInfo(Rating(0, 0, 0f, null, ""), RatingInfo.DEFAULT)
    }
}
