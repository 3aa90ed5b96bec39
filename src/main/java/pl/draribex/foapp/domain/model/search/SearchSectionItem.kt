/*
 * Pairs a search section's name with its label, both plain strings.
 */
package pl.draribex.foapp.domain.model.search

data class SearchSectionItem(
    val name: String,
    val label: String
)
