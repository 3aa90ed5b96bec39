/*
 * Maps a numeric age rating to a display label, and returns the empty AGE_RATING_FOR_ALL label for
 * null or low values.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback

object AgeRatingConverter {
    const val AGE_RATING_FOR_KIDS = "7+"
    const val AGE_RATING_FOR_TEENAGERS = "14+"
    const val AGE_RATING_FOR_ADULTS = "18+"
    const val AGE_RATING_FOR_ALL = ""

    fun convert(ageRating: Int?): String {
        if (ageRating != null) {
            // The branches are checked from the highest threshold down, so the first match wins:
            // 16 gives "18+", 12 gives "14+", 7 gives "7+", and 6 gives an empty label.
            return when {
                ageRating >= 16 -> AGE_RATING_FOR_ADULTS
                ageRating >= 12 -> AGE_RATING_FOR_TEENAGERS
                ageRating >= 7 -> AGE_RATING_FOR_KIDS
                else -> AGE_RATING_FOR_ALL
            }
        } else {
            return AGE_RATING_FOR_ALL
        }
    }
}
