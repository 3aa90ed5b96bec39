/*
 * Sort choices naming a field plus an order; ascending maps to asc, so NEWEST yields year desc.
 */
package pl.draribex.foapp.domain.model

enum class AllProductsSort(val orderBy: String, ascending: Boolean) {
    AZ("title", true),
    ZA("title", false),
    NEWEST("year", false),
    OLDEST("year", true),
    NEWLY_ADDED("createdAt", false);

    val sortOrder: String = if (ascending) "asc" else "desc"
}
