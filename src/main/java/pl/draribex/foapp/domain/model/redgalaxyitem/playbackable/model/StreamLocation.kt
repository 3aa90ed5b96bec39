/*
 * Lists where a stream may be located and parses a location from text.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model

enum class StreamLocation {
    DEFAULT,
    IVI,
    DIGITAL_SYNDICATION;

    companion object {
        /**
         * Null, empty or unmatched text gives DEFAULT. Matching is exact and case-sensitive, so
         * "ivi" also gives DEFAULT.
         */
        fun fromString(value: String?): StreamLocation =
            if (value.isNullOrEmpty()) {
                DEFAULT
            } else {
                values().find { it.name == value } ?: DEFAULT
            }
    }
}
