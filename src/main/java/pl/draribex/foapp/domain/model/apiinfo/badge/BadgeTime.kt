/*
 * Pairs a badge kind with a product kind and a count of hours, and the companion supplies a
 * default list of such pairings.
 */
package pl.draribex.foapp.domain.model.apiinfo.badge

data class BadgeTime(val badgeType: BadgeType, val productType: ProductType, val hours: Int) {

    companion object {
        /**
         * Despite its name this list holds eight entries, every NEW and LAST_CHANCE pairing with
         * CLIP, VOD, SERIAL and EPISODE, each at 168 hours, and leaves out NOT_KNOWN.
         */
        val EMPTY_LIST = listOf(
            BadgeTime(BadgeType.LAST_CHANCE, ProductType.CLIP, 168),
            BadgeTime(BadgeType.LAST_CHANCE, ProductType.VOD, 168),
            BadgeTime(BadgeType.LAST_CHANCE, ProductType.SERIAL, 168),
            BadgeTime(BadgeType.LAST_CHANCE, ProductType.EPISODE, 168),

            BadgeTime(BadgeType.NEW, ProductType.CLIP, 168),
            BadgeTime(BadgeType.NEW, ProductType.VOD, 168),
            BadgeTime(BadgeType.NEW, ProductType.SERIAL, 168),
            BadgeTime(BadgeType.NEW, ProductType.EPISODE, 168)
        )
    }
}
