/*
 * Rating display settings, with a shared DEFAULT fallback instance.
 */
package pl.draribex.foapp.domain.model.apiinfo

import pl.draribex.foapp.domain.model.rating.RatingPresentationType

data class RatingInfo(
    val active: Boolean,
    val ratingPresentationType: RatingPresentationType,
    val textBoxTimingSeconds: Int?,
) {
    companion object {
        /**
         * Inactive, with percentage presentation and no text box timing (null).
         */
        val DEFAULT = RatingInfo(
            false,
            RatingPresentationType.PERCENTAGE,
            null
        )
    }
}
