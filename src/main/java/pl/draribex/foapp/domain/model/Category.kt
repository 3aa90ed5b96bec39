/*
 * Immutable category record, with one shared EMPTY instance in its companion.
 */
package pl.draribex.foapp.domain.model

data class Category(
    val id: Int,
    val name: String,
    val label: String,
    val type: String,
    val key: String,
    val slug: String,
    val level: String?
) {
    companion object {
        val EMPTY = Category(
            NO_ID,
            "",
            "",
            "",
            "",
            "",
            null
        )
        /**
         * Being const, it is inlined at compile time, so EMPTY gets this id even though EMPTY is
         * declared above it.
         */
        const val NO_ID = -45
    }
}
