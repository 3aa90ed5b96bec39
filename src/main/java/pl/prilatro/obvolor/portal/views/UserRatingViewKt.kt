/*
 * Maps rating view states to two integer scales: a stored score and an analytics score.
 */
@file:JvmName("UserRatingViewKt")

package pl.prilatro.obvolor.portal.views

/**
 * EMPTY gives null, so an unrated state is not confused with a dislike (0).
 */
fun UserRatingView.State.toScoreRating(): Int? {
    return when (this) {
        UserRatingView.State.EMPTY -> null
        UserRatingView.State.LIKED -> 1
        UserRatingView.State.DISLIKED -> 0
    }
}

/**
 * Here EMPTY gives 0 rather than null.
 */
fun UserRatingView.State.toAnalyticsScoreRating(): Int {
    return when (this) {
        UserRatingView.State.EMPTY -> 0
        UserRatingView.State.LIKED -> 5
        UserRatingView.State.DISLIKED -> 1
    }
}
