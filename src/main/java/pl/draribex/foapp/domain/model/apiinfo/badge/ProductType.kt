/*
 * Lists product kinds, and from() matches a constant name ignoring case.
 */
package pl.draribex.foapp.domain.model.apiinfo.badge

enum class ProductType {
    CLIP, VOD, SERIAL, EPISODE, NOT_KNOWN;

    companion object {
        /**
         * "vod" gives VOD, and text matching no constant gives null.
         */
        fun from(name: String): ProductType? {
            return values().firstOrNull { it.name.equals(name, true) }
        }
    }
}
