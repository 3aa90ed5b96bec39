/*
 * Lists badge kinds, each with the text form that from() matches and toString() returns.
 */
package pl.draribex.foapp.domain.model.apiinfo.badge

enum class BadgeType constructor(val friendlyName:String) {
    NEW("new"), LAST_CHANCE("last-chance"), NOT_KNOWN("not known");

    companion object {

        /**
         * Compares against friendlyName ignoring case, so "LAST-CHANCE" gives LAST_CHANCE while
         * "last_chance" gives null.
         */
        fun from(name: String): BadgeType? {
            return values().firstOrNull {
                it.friendlyName.equals(
                    name,
                    true
                )
            }
        }
    }


    override fun toString(): String {
        return friendlyName
    }
}
