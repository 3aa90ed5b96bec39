/*
 * Carries the product id and score values that configure the rating dialog.
 */
package pl.prilatro.obvolor.portal.dialogs.rating

import pl.prilatro.obvolor.portal.core.ViewConfig

data class RatingViewConfig(
    val productId: Int,
    val hasScoreRating: Boolean,
    val scoreCounter: Long,
    val scoreDenominator: Long
) : ViewConfig()
