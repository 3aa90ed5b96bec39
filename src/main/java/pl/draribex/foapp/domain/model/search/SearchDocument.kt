/*
 * Holds search section items, split into one adult list and one kids list.
 */
package pl.draribex.foapp.domain.model.search

data class SearchDocument(
    val adultItems: List<SearchSectionItem>,
    val kidsItems: List<SearchSectionItem>
)
