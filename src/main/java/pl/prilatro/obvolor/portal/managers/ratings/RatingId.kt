/*
 * Key for one profile's rating of one product, compared by both ids.
 */
package pl.prilatro.obvolor.portal.managers.ratings

data class RatingId(val profileId: Int, val productId: Int)
