/*
 * Maps a rating display mode from text.
 */
package pl.draribex.foapp.domain.model.rating

enum class RatingPresentationType {
    PERCENTAGE, TOTAL;

    companion object {
        /**
         * Only "total" in any letter case gives TOTAL; null or any other text gives PERCENTAGE.
         */
        fun from(value: String?) =
            if (value?.uppercase() == "TOTAL") TOTAL else PERCENTAGE
    }
}
